package com.melberen.model

import android.graphics.Bitmap
import android.net.Uri

/**
 * The live preview of the selection: one item per selected image, and the estimated size of the
 * whole batch after compression (null while unknown).
 */
data class LivePreviewState(
    val kind: PreviewKind = PreviewKind.NONE,
    val previews: List<LivePreviewItem> = emptyList(),
    val estimatedBatchBytes: Long? = null,
    val isGenerating: Boolean = false,
)

/**
 * One selected image with its edits applied, its size before and its estimated size after.
 */
data class LivePreviewItem(
    val uri: Uri,
    val label: String,
    val bitmap: Bitmap?,
    val originalBytes: Long,
    val estimatedBytes: Long?,
)
