package com.melberen.util

import android.graphics.ColorMatrix
import com.melberen.model.ColorFilterConfig
import com.melberen.model.ColorFilterType
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

/**
 * The filter as a colour matrix (offsets in 0..255), or null for NONE. intensity 0..1 blends the
 * filter with the unchanged image; hue (degrees) then turns every colour round the colour wheel.
 */
fun ColorFilterConfig.toAndroidColorMatrix(): ColorMatrix? {
    val filter = when (type) {
        ColorFilterType.NONE -> return null
        ColorFilterType.AUTO -> saturationOf(1.2f).also { it.postConcat(scaleOf(1.1f, 1.1f, 1.1f, -12.8f)) }
        ColorFilterType.GRAYSCALE -> saturationOf(0f)
        ColorFilterType.SEPIA -> ColorMatrix(
            floatArrayOf(
                0.393f, 0.769f, 0.189f, 0f, 0f,
                0.349f, 0.686f, 0.168f, 0f, 0f,
                0.272f, 0.534f, 0.131f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f,
            )
        )
        // Half the colour, lower contrast, warm and faded blacks.
        ColorFilterType.VINTAGE -> saturationOf(0.5f).also {
            it.postConcat(ColorMatrix(floatArrayOf(0.85f, 0f, 0f, 0f, 35f, 0f, 0.8f, 0f, 0f, 25f, 0f, 0f, 0.65f, 0f, 15f, 0f, 0f, 0f, 1f, 0f)))
        }
        ColorFilterType.COOL -> ColorMatrix().apply { setScale(0.9f, 1f, 1.15f, 1f) }
        ColorFilterType.WARM -> ColorMatrix().apply { setScale(1.15f, 1f, 0.85f, 1f) }
        ColorFilterType.CUSTOM -> customMatrix()
    }
    val identity = ColorMatrix().array
    val result = ColorMatrix(FloatArray(20) { i -> identity[i] + (filter.array[i] - identity[i]) * intensity })
    if (hue % 360f != 0f) result.postConcat(hueRotation(hue))
    return result
}

/**
 * CUSTOM: saturation, contrast (around mid-grey) and gamma, then the per-channel multipliers and
 * offsets (brightness and tone map, fractions of the range), then duotone if it is not the
 * default black-to-white.
 */
private fun ColorFilterConfig.customMatrix(): ColorMatrix {
    val m = saturationOf(saturation)
    m.postConcat(scaleOf(contrast, contrast, contrast, 128f * (1f - contrast)))
    // A matrix can't bend a curve: gamma (out = in^(1/gamma)) is its tangent at mid-grey.
    val slope = (1f / gamma) * 0.5f.pow(1f / gamma - 1f)
    m.postConcat(scaleOf(slope, slope, slope, (0.5f.pow(1f / gamma) - 0.5f * slope) * 255f))
    m.postConcat(
        ColorMatrix(
            floatArrayOf(
                brightR, 0f, 0f, 0f, (brightness + toneMapR) * 255f,
                0f, brightG, 0f, 0f, (brightness + toneMapG) * 255f,
                0f, 0f, brightB, 0f, (brightness + toneMapB) * 255f,
                0f, 0f, 0f, 1f, 0f,
            )
        )
    )
    if (duotoneShadows != 0xFF000000L || duotoneHighlights != 0xFFFFFFFFL) {
        // Each channel goes from the shadow colour at black to the highlight colour at white,
        // by luminance.
        val rows = FloatArray(20)
        for (c in 0..2) {
            val shift = 16 - 8 * c
            val dark = (duotoneShadows shr shift and 0xFFL).toFloat()
            val span = ((duotoneHighlights shr shift and 0xFFL) - (duotoneShadows shr shift and 0xFFL)) / 255f
            rows[c * 5] = 0.2126f * span
            rows[c * 5 + 1] = 0.7152f * span
            rows[c * 5 + 2] = 0.0722f * span
            rows[c * 5 + 4] = dark
        }
        rows[18] = 1f
        m.postConcat(ColorMatrix(rows))
    }
    return m
}

internal fun saturationOf(value: Float) = ColorMatrix().apply { setSaturation(value) }

/** Scales red, green and blue and adds offset (0..255) to each. */
internal fun scaleOf(r: Float, g: Float, b: Float, offset: Float) = ColorMatrix(
    floatArrayOf(r, 0f, 0f, 0f, offset, 0f, g, 0f, 0f, offset, 0f, 0f, b, 0f, offset, 0f, 0f, 0f, 1f, 0f)
)

/** Luminance-keeping hue rotation by degrees (the W3C hueRotate matrix). */
private fun hueRotation(degrees: Float): ColorMatrix {
    val rad = Math.toRadians(degrees.toDouble())
    val c = cos(rad).toFloat()
    val s = sin(rad).toFloat()
    return ColorMatrix(
        floatArrayOf(
            0.213f + c * 0.787f - s * 0.213f, 0.715f - c * 0.715f - s * 0.715f, 0.072f - c * 0.072f + s * 0.928f, 0f, 0f,
            0.213f - c * 0.213f + s * 0.143f, 0.715f + c * 0.285f + s * 0.140f, 0.072f - c * 0.072f - s * 0.283f, 0f, 0f,
            0.213f - c * 0.213f - s * 0.787f, 0.715f - c * 0.715f + s * 0.715f, 0.072f + c * 0.928f + s * 0.072f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f,
        )
    )
}
