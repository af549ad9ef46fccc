package com.melberen.model

/**
 * Everything the user sets for one batch. Every field has a default, so ImageCompressionConfig()
 * is an unedited PNG output; the eight visual-edit defaults are the values withoutVisualEdits
 * writes. exifData holds the EXIF editor's values; null keeps the source's tags as they are.
 */
data class ImageCompressionConfig(
    val outputFormat: ImageOutputFormat = ImageOutputFormat.PNG,
    val stripExif: Boolean = false,
    val preserveSourceDate: Boolean = false,
    val texts: List<TextOverlayConfig> = emptyList(),
    val rotationDegrees: Float = 0f,
    val cropBounds: CropBounds? = null,
    val drawConfig: DrawConfig? = null,
    val resizeConfig: ResizeConfig? = null,
    val backgroundConfig: BackgroundConfig? = null,
    val colorFilterConfig: ColorFilterConfig? = null,
    val adjustConfig: AdjustConfig? = null,
    val exifData: ExifData? = null,
)
