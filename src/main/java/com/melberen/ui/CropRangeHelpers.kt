package com.melberen.ui

import androidx.compose.runtime.MutableState
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.ClosedFloatingPointRange

// Range helpers of the crop editor. Ranges are 0..1 fractions of the (rotated) image, each at
// least minSpan long; deltas come in the same fractions.

/** Moves the start by [delta], keeping it inside 0 and at least [minSpan] before the end. */
private fun ClosedFloatingPointRange<Float>.withStartMoved(delta: Float, minSpan: Float) =
    (start + delta).coerceIn(0f, endInclusive - minSpan)..endInclusive

/** Moves the end by [delta], keeping it inside 1 and at least [minSpan] after the start. */
private fun ClosedFloatingPointRange<Float>.withEndMoved(delta: Float, minSpan: Float) =
    start..(endInclusive + delta).coerceIn(start + minSpan, 1f)

// The four edge drags: while an aspect ratio is fixed, one edge alone does not move.
internal fun adjustHorizontalStart(
    minSpan: Float,
    fixedAspectRatio: MutableState<Float?>,
    horizontalRange: MutableState<ClosedFloatingPointRange<Float>>,
    dx: Float
) {
    if (fixedAspectRatio.value != null) return
    horizontalRange.value = horizontalRange.value.withStartMoved(dx, minSpan)
}

internal fun adjustHorizontalEnd(
    minSpan: Float,
    fixedAspectRatio: MutableState<Float?>,
    horizontalRange: MutableState<ClosedFloatingPointRange<Float>>,
    dx: Float
) {
    if (fixedAspectRatio.value != null) return
    horizontalRange.value = horizontalRange.value.withEndMoved(dx, minSpan)
}

internal fun adjustVerticalStart(
    minSpan: Float,
    fixedAspectRatio: MutableState<Float?>,
    verticalRange: MutableState<ClosedFloatingPointRange<Float>>,
    dy: Float
) {
    if (fixedAspectRatio.value != null) return
    verticalRange.value = verticalRange.value.withStartMoved(dy, minSpan)
}

internal fun adjustVerticalEnd(
    minSpan: Float,
    fixedAspectRatio: MutableState<Float?>,
    verticalRange: MutableState<ClosedFloatingPointRange<Float>>,
    dy: Float
) {
    if (fixedAspectRatio.value != null) return
    verticalRange.value = verticalRange.value.withEndMoved(dy, minSpan)
}

/**
 * Moves one corner by (dx, dy) while the opposite corner stays. A fixed aspect ratio (width over
 * height in pixels) is kept; [aspectRatio], the image's width over height, turns it into a ratio
 * of fractions (null counts as 1).
 */
@Suppress("LongParameterList")
internal fun adjustCorner(
    aspectRatio: Float?,
    minSpan: Float,
    fixedAspectRatio: MutableState<Float?>,
    horizontalRange: MutableState<ClosedFloatingPointRange<Float>>,
    verticalRange: MutableState<ClosedFloatingPointRange<Float>>,
    dx: Float,
    dy: Float,
    adjustLeft: Boolean,
    adjustTop: Boolean
) {
    val h = horizontalRange.value
    val v = verticalRange.value
    val fixed = fixedAspectRatio.value
    if (fixed == null) {
        horizontalRange.value = if (adjustLeft) h.withStartMoved(dx, minSpan) else h.withEndMoved(dx, minSpan)
        verticalRange.value = if (adjustTop) v.withStartMoved(dy, minSpan) else v.withEndMoved(dy, minSpan)
        return
    }
    // Height fraction per width fraction, e.g. 2 for a square crop of a 2:1 image.
    val k = (aspectRatio ?: 1f) / fixed
    // The drag that grows or shrinks the crop more decides, measured in width fractions.
    val growX = if (adjustLeft) -dx else dx
    val growY = (if (adjustTop) -dy else dy) / k
    val grow = if (abs(growX) >= abs(growY)) growX else growY
    // Room from the staying corner to the image's edges.
    val roomX = if (adjustLeft) h.endInclusive else 1f - h.start
    val roomY = if (adjustTop) v.endInclusive else 1f - v.start
    val width = (h.endInclusive - h.start + grow)
        .coerceAtLeast(max(minSpan, minSpan / k))
        .coerceAtMost(min(roomX, roomY / k))
    val height = width * k
    horizontalRange.value = if (adjustLeft) (h.endInclusive - width)..h.endInclusive else h.start..(h.start + width)
    verticalRange.value = if (adjustTop) (v.endInclusive - height)..v.endInclusive else v.start..(v.start + height)
}

/** Shifts the whole selection by (dx, dy), keeping its size and keeping it inside the image. */
internal fun moveSelection(
    horizontalRange: MutableState<ClosedFloatingPointRange<Float>>,
    verticalRange: MutableState<ClosedFloatingPointRange<Float>>,
    dx: Float,
    dy: Float
) {
    val h = horizontalRange.value
    val v = verticalRange.value
    val left = (h.start + dx).coerceIn(0f, 1f - (h.endInclusive - h.start))
    val top = (v.start + dy).coerceIn(0f, 1f - (v.endInclusive - v.start))
    horizontalRange.value = left..(left + h.endInclusive - h.start)
    verticalRange.value = top..(top + v.endInclusive - v.start)
}
