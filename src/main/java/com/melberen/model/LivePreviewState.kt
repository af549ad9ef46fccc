package com.melberen.model

import android.graphics.Bitmap
import android.net.Uri

/**
 * The live preview of the selection: one item per selected image, and the estimated size of the
 * whole batch after compression (null while there are no previews).
 */
data class LivePreviewState(
    val kind: PreviewKind = PreviewKind.NONE,
    val previews: List<LivePreviewItem> = emptyList(),
    val isGenerating: Boolean = false,
) {
    val estimatedBatchBytes: Long?
        get() = if (previews.isEmpty()) null else previews.sumOf { it.estimatedBytes ?: 0L }
}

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
