/*
 * Detects and strips visual edits; withoutVisualEdits resets exactly the fields hasVisualEdits
 * checks, so its result reports none.
 */
package com.melberen.model

/**
 * True if any edit config is set, any text exists, or rotation is nonzero.
 */
fun ImageCompressionConfig.hasVisualEdits(): Boolean =
    cropBounds != null ||
        texts.isNotEmpty() ||
        drawConfig != null ||
        resizeConfig != null ||
        backgroundConfig != null ||
        rotationDegrees != 0f ||
        colorFilterConfig != null ||
        adjustConfig != null

fun ImageCompressionConfig.withoutVisualEdits(): ImageCompressionConfig =
    copy(
        texts = emptyList(),
        rotationDegrees = 0f,
        cropBounds = null,
        drawConfig = null,
        resizeConfig = null,
        backgroundConfig = null,
        colorFilterConfig = null,
        adjustConfig = null
    )
