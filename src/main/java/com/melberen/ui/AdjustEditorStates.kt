package com.melberen.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

// Readers and writers of the adjust editor's states, under the names its pieces call them by.

internal fun previewBitmapOf(previewBitmap: MutableState<Bitmap?>): Bitmap? = previewBitmap.value

internal fun setSelectedEffect(selectedEffect: MutableState<AdjustEffect>, effect: AdjustEffect) {
    selectedEffect.value = effect
}

internal fun brightnessOf(state: MutableState<Float>): Float = state.value
internal fun contrastOf(state: MutableState<Float>): Float = state.value
internal fun saturationOf(state: MutableState<Float>): Float = state.value
internal fun warmthOf(state: MutableState<Float>): Float = state.value
internal fun shadowsOf(state: MutableState<Float>): Float = state.value
internal fun highlightsOf(state: MutableState<Float>): Float = state.value

// The top bar reads the same values under getter names.
internal fun getBrightness(state: MutableState<Float>): Float = brightnessOf(state)
internal fun getContrast(state: MutableState<Float>): Float = contrastOf(state)
internal fun getSaturation(state: MutableState<Float>): Float = saturationOf(state)
internal fun getWarmth(state: MutableState<Float>): Float = warmthOf(state)
internal fun getShadows(state: MutableState<Float>): Float = shadowsOf(state)
internal fun getHighlights(state: MutableState<Float>): Float = highlightsOf(state)

internal fun setBrightness(state: MutableState<Float>, value: Float) { state.value = value }
internal fun setContrast(state: MutableState<Float>, value: Float) { state.value = value }
internal fun setSaturation(state: MutableState<Float>, value: Float) { state.value = value }
internal fun setWarmth(state: MutableState<Float>, value: Float) { state.value = value }
internal fun setShadows(state: MutableState<Float>, value: Float) { state.value = value }
internal fun setHighlights(state: MutableState<Float>, value: Float) { state.value = value }
