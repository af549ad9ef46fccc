/*
 * Per-source outcome: nullable output URI, byte sizes, duration, success flag and message.
 */
package com.melberen.model

import android.net.Uri

data class CompressionResult(
    val source: Uri,
    val output: Uri?,
    val originalSizeBytes: Long,
    val compressedSizeBytes: Long,
    val durationMillis: Long,
    val success: Boolean,
    val message: String
)
