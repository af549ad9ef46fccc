package com.melberen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.net.Uri
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Lays out the crop preview beside a vertical range slider. The preview keeps the clamped aspect
 * ratio and fills the width left after the slider and gap, but is never taller than 45% of the
 * screen.
 */
private class CropEditorBoxContent(
    private val sliderWidth: kotlin.Float,
    private val aspectRatio: Float?,
    private val sliderGap: kotlin.Float,
    private val previewShape: RoundedCornerShape,
    private val horizontalRange: androidx.compose.runtime.MutableState<ClosedFloatingPointRange<kotlin.Float>>,
    private val verticalRange: androidx.compose.runtime.MutableState<ClosedFloatingPointRange<kotlin.Float>>,
    private val rotationDegrees: kotlin.Float,
    private val orientedAspect: Float?,
    private val imageUri: Uri,
    private val fixedAspectRatio: androidx.compose.runtime.MutableState<Float?>,
    private val minSpan: kotlin.Float
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val maxW = scope.maxWidth
        // The slider takes at most a quarter of the width, e.g. 400dp wide gives at most 100dp.
        val sliderW = sliderWidth.dp.coerceAtMost(maxW * 0.25f)
        // A null ratio falls back to 4:3. The clamp stops extreme ratios from giving a very thin
        // or very tall preview.
        val aspect = (aspectRatio ?: (4f / 3f)).coerceIn(0.3f, 3.5f)
        val screenH = LocalConfiguration.current.screenHeightDp.dp
        // Fit the preview into the width beside the slider, capped at 45% of the screen height.
        val maxSelfH = screenH * 0.45f
        val availW = maxW - sliderW - sliderGap.dp
        val idealH = availW / aspect
        // Example on an 800dp screen (cap 360dp), availW 300dp: aspect 1.5 gives 200dp high, which
        // fits; aspect 0.5 would need 600dp, so the preview becomes 180dp by 360dp.
        val fitsOnHeight = idealH <= maxSelfH
        val selfW = if (fitsOnHeight) availW else maxSelfH * aspect
        val selfH = if (fitsOnHeight) idealH else maxSelfH

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(sliderGap.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BoxWithConstraints(modifier = Modifier.size(selfW, selfH)) {
                CropPreviewContent(
                    previewShape = previewShape,
                    horizontalRange = horizontalRange,
                    verticalRange = verticalRange,
                    rotationDegrees = rotationDegrees,
                    orientedAspect = orientedAspect,
                    imageUri = imageUri,
                    fixedAspectRatio = fixedAspectRatio,
                    aspectRatio = aspectRatio,
                    minSpan = minSpan,
                )
            }
            Column(
                modifier = Modifier
                    .width(sliderW)
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                val vRange by verticalRange
                // Rebuilt only when a state holder changes, so the slider keeps the same callback
                // across recompositions.
                val onVerticalRangeChange = remember(fixedAspectRatio, verticalRange) {
                    VerticalRangeChangeHandler(
                        minSpan = minSpan,
                        fixedAspectRatio = fixedAspectRatio,
                        verticalRange = verticalRange,
                    )
                }
                VerticalRangeSlider(
                    vRange,
                    selfH,
                    onValueChange = onVerticalRangeChange,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    valueRange = 0f..1f,
                    steps = 100,
                )
                // Bounds show as whole percents, e.g. 0.125 to 0.9 reads "13% - 90%".
                Text(
                    text = "${(vRange.start * 100).roundToInt()}% - ${(vRange.endInclusive * 100).roundToInt()}%",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
