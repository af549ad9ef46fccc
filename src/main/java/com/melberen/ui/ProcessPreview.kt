/*
 * Builds an edited preview bitmap in one suspendable call. It decodes the image bounded by
 * maxEdge, then rotates, crops and adjusts it, reading each adjustment state's value once at the
 * time of the call.
 */
package com.melberen.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.melberen.model.AdjustConfig
import com.melberen.model.CropBounds
import com.melberen.util.applyAdjust
import com.melberen.util.applyCrop
import com.melberen.util.applyRotation
import com.melberen.util.decodeBitmap

// Decodes the image and applies rotation, crop and adjustments; null if decoding or processing fails
internal suspend fun processPreview(
    context: Context,
    imageUri: Uri,
    rotationDegrees: Float,
    cropBounds: CropBounds,
    brightness: MutableState<Float>,
    contrast: MutableState<Float>,
    saturation: MutableState<Float>,
    warmth: MutableState<Float>,
    shadows: MutableState<Float>,
    highlights: MutableState<Float>,
    maxEdge: Int,
): Bitmap? = runCatching {
    // A null decode returns null from the runCatching block instead of throwing, so the caller
    // gets the same null as on a failure.
    val original = decodeBitmap(context.contentResolver, imageUri, maxEdge) ?: return@runCatching null
    val config = AdjustConfig(
        brightness.value,
        contrast.value,
        saturation.value,
        warmth.value,
        shadows.value,
        highlights.value,
    )
    // Rotation runs before the crop, so cropBounds applies to the rotated image, and any exception
    // in the chain becomes null through getOrNull.
    applyAdjust(applyCrop(applyRotation(original, rotationDegrees), cropBounds), config)
}.getOrNull()
