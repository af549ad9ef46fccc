package com.melberen.ui

// Geometría asociada a una imagen procesada: relación de aspecto, ángulo, tamaño (cw/ch) y
// desplazamiento (qx/qy).
internal data class ProcessedImageGeometry(
    val aspect: Float,
    val theta: Float,
    val cw: Float,
    val ch: Float,
    val qx: Float,
    val qy: Float,
)
