package com.melberen.ui

import androidx.compose.material3.RangeSlider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.ranges.ClosedFloatingPointRange

/**
 * A RangeSlider turned upright: its start is at the top, and it is [height] long (at most the
 * height it is given).
 */
@Composable
internal fun VerticalRangeSlider(
    value: ClosedFloatingPointRange<Float>,
    height: Dp,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
) {
    RangeSlider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.layout { measurable, constraints ->
            val length = constraints.constrainHeight(height.roundToPx())
            val slider = measurable.measure(Constraints.fixedWidth(length))
            val width = constraints.constrainWidth(slider.height)
            layout(width, length) {
                // Centred, then turned a quarter clockwise about its centre (input turns with it).
                slider.placeWithLayer((width - length) / 2, (length - slider.height) / 2) {
                    rotationZ = 90f
                }
            }
        },
        valueRange = valueRange,
        steps = steps,
    )
}
