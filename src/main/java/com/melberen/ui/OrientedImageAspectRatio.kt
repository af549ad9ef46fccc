/*
 * Finds the image size from its header, then reads the EXIF orientation from a second stream. It
 * swaps the ratio when the orientation turns the image sideways, and any exception becomes null
 * through runCatching.
 */
package com.melberen.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/**
 * Returns the width/height aspect ratio of an image after applying its EXIF orientation.
 * Returns null if the URI can't be read or decoded.
 */
internal class OrientedImageAspectRatio(
    private val context: Context,
    private val uri: Uri
) {
    suspend fun load(): Float? = runCatching {
        context.contentResolver.openInputStream(uri)?.use { stream ->
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // With inJustDecodeBounds set, only outWidth and outHeight are filled, and the
            // returned bitmap is discarded.
            BitmapFactory.decodeStream(stream, null, opts)
            // A non-positive dimension makes load return null directly; for example, 4000x3000
            // gives 1.333.
            val nativeAr = opts.outWidth.takeIf { it > 0 && opts.outHeight > 0 }
                ?.let { it.toFloat() / opts.outHeight } ?: return null
            // A new stream is opened because the bounds decode used up the first one, and a null
            // stream counts as normal orientation.
            val orientation = context.contentResolver.openInputStream(uri)
                ?.use { s -> ExifInterface(s).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }
                ?: ExifInterface.ORIENTATION_NORMAL
            // These four orientations swap width and height, so 1.333 becomes 0.75.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                orientation == ExifInterface.ORIENTATION_ROTATE_270 ||
                orientation == ExifInterface.ORIENTATION_TRANSPOSE ||
                orientation == ExifInterface.ORIENTATION_TRANSVERSE
            ) 1f / nativeAr else nativeAr
        }
    }.getOrNull()
}
