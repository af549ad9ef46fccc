package com.melberen.ui

// Geometry of a processed image: aspect ratio, angle, size (contentWidth/contentHeight) and
// offset (offsetX/offsetY).
internal data class ProcessedImageGeometry(
    val aspect: Float,
    val theta: Float,
    val contentWidth: Float,
    val contentHeight: Float,
    val offsetX: Float,
    val offsetY: Float,
)
