/*
 * Compression job over source URIs; the destination folder may be null.
 */
package com.melberen.model

import android.net.Uri

data class CompressionRequest(
    val type: CompressionType,
    val uris: List<Uri>,
    val imageConfig: ImageCompressionConfig = ImageCompressionConfig(),
    val destinationFolder: Uri? = null
)
