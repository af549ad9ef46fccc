package com.melberen.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.melberen.model.AdjustConfig
import com.melberen.model.CropBounds
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Decodes the image upright (its EXIF orientation applied, as OrientedImageAspectRatio measures it)
 * with the longer edge at most maxEdge; null if it can't be read or decoded.
 */
fun decodeBitmap(resolver: ContentResolver, uri: Uri, maxEdge: Int): Bitmap? = runCatching {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@runCatching null
    // The largest power-of-two step that keeps the longer edge at least maxEdge; the exact fit is
    // scaled below. E.g. 8000 px for 2048 decodes at 1/2 (4000 px), then scales to 2048.
    var sample = 1
    while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxEdge) sample *= 2
    val options = BitmapFactory.Options().apply { inSampleSize = sample }
    val decoded = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        ?: return@runCatching null
    val orientation = resolver.openInputStream(uri)?.use {
        ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } ?: ExifInterface.ORIENTATION_NORMAL
    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
        ExifInterface.ORIENTATION_TRANSPOSE -> matrix.apply { setRotate(90f); postScale(-1f, 1f) }
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
        ExifInterface.ORIENTATION_TRANSVERSE -> matrix.apply { setRotate(-90f); postScale(-1f, 1f) }
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
    }
    val scale = maxEdge.toFloat() / max(decoded.width, decoded.height)
    if (scale < 1f) matrix.postScale(scale, scale)
    if (matrix.isIdentity) decoded
    else Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
}.getOrNull()

/**
 * Rotates clockwise by degrees (like Compose rotationZ) into the rotated bounding box, e.g. 100x50
 * at 90 gives 50x100; the corners outside the image stay transparent.
 */
fun applyRotation(bitmap: Bitmap, degrees: Float): Bitmap {
    val normalized = ((degrees % 360f) + 360f) % 360f
    if (normalized == 0f) return bitmap
    val matrix = Matrix().apply { setRotate(normalized) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/** Keeps the part inside bounds, fractions 0..1 of the bitmap's size (after normalized()). */
fun applyCrop(bitmap: Bitmap, bounds: CropBounds): Bitmap {
    val b = bounds.normalized()
    if (b.isFull) return bitmap
    val x = (b.left * bitmap.width).roundToInt().coerceIn(0, bitmap.width - 1)
    val y = (b.top * bitmap.height).roundToInt().coerceIn(0, bitmap.height - 1)
    val w = ((b.right * bitmap.width).roundToInt() - x).coerceIn(1, bitmap.width - x)
    val h = ((b.bottom * bitmap.height).roundToInt() - y).coerceIn(1, bitmap.height - y)
    return Bitmap.createBitmap(bitmap, x, y, w, h)
}

/**
 * Applies the six adjust values, each -100..100 with 0 unchanged. Brightness, contrast, saturation
 * and warmth are one colour matrix; shadows and highlights bend the tone curve below and above
 * the middle, leaving black and white in place.
 */
fun applyAdjust(bitmap: Bitmap, config: AdjustConfig): Bitmap {
    if (config == AdjustConfig()) return bitmap
    val contrast = 1f + config.contrast / 100f
    // Brightness shifts by up to half the range; contrast scales around mid-grey.
    val offset = config.brightness / 100f * 128f + 128f * (1f - contrast)
    // Warmth moves red up and blue down (or the reverse) by up to 20%.
    val warm = config.warmth / 100f * 0.2f
    val matrix = saturationOf(1f + config.saturation / 100f)
    matrix.postConcat(scaleOf(contrast * (1f + warm), contrast, contrast * (1f - warm), offset))
    val out = applyColorMatrix(bitmap, matrix)
    if (config.shadows == 0f && config.highlights == 0f) return out
    // The shadow curve x(1-x)^2 peaks at 1/3, the highlight curve x^2(1-x) at 2/3; 27/4 makes each
    // peak 1, so +100 lifts that tone by a quarter of the range.
    val s = config.shadows / 100f * 0.25f * 6.75f
    val h = config.highlights / 100f * 0.25f * 6.75f
    val lut = IntArray(256) { v ->
        val x = v / 255f
        (255f * (x + s * x * (1 - x) * (1 - x) + h * x * x * (1 - x))).roundToInt().coerceIn(0, 255)
    }
    val pixels = IntArray(out.width * out.height)
    out.getPixels(pixels, 0, out.width, 0, 0, out.width, out.height)
    for (i in pixels.indices) {
        val p = pixels[i]
        pixels[i] = (p and 0xFF000000.toInt()) or (lut[p shr 16 and 0xFF] shl 16) or
            (lut[p shr 8 and 0xFF] shl 8) or lut[p and 0xFF]
    }
    out.setPixels(pixels, 0, out.width, 0, 0, out.width, out.height)
    return out
}

/** A new ARGB_8888 bitmap: the bitmap drawn through the colour matrix. */
internal fun applyColorMatrix(bitmap: Bitmap, matrix: ColorMatrix): Bitmap {
    val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { colorFilter = ColorMatrixColorFilter(matrix) }
    Canvas(out).drawBitmap(bitmap, 0f, 0f, paint)
    return out
}
