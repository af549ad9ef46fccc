/*
 * Keeps the crop as two remembered MutableState ranges of 0..1 fractions plus an optional fixed
 * aspect ratio. The same state objects go to CropEditorBoxContent and to the horizontal slider's
 * handler, which write into them directly. Nothing reaches the caller until Apply builds
 * CropBounds from the two ranges, or Reset reports null at once while leaving the dialog open. The
 * rotated image's width over height is passed down beside the ranges for drags that keep a ratio.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melberen.R
import com.melberen.model.CropBounds
import kotlin.math.roundToInt

/**
 * Full-screen crop editor: the rotated photo with draggable guides, a vertical slider beside it and
 * a horizontal one below. Apply passes the bounds (fractions of the rotated image) to
 * [onCropBoundsChange]; Reset passes null and shows the whole image again.
 */
@Composable
fun CropEditorDialog(
    imageUri: Uri?,
    cropBounds: CropBounds?,
    onCropBoundsChange: (CropBounds?) -> Unit,
    onDismiss: () -> Unit,
    rotationDegrees: Float = 0f,
) {
    // Seeded once from cropBounds, like the other editors.
    val horizontalRange = remember { mutableStateOf(cropBounds?.let { it.left..it.right } ?: 0f..1f) }
    // CropBounds top and bottom become start and endInclusive, and Apply writes them back in that
    // order (left, top, right, bottom).
    val verticalRange = remember { mutableStateOf(cropBounds?.let { it.top..it.bottom } ?: 0f..1f) }
    // Starts as null, a free crop, each time the dialog enters composition, and Reset puts it back
    // to null. While it is set, the single-edge helpers in CropRangeHelpers return without moving.
    val fixedAspectRatio = remember { mutableStateOf<Float?>(null) }
    // May be null. aspectRatio below is then null too, and adjustCorner counts a null ratio as 1.
    val orientedAspect = rememberOrientedImageAspectRatio(imageUri)
    // Width over height of the rotated image's bounding box, which the crop fractions refer to.
    val aspectRatio = orientedAspect
        ?.let { computeProcessedImageGeometry(it, rotationDegrees, null) }
        ?.let { it.contentWidth / it.contentHeight }

    // Apply is disabled when there is no image, so CropBounds are only reported for a shown photo.
    EditorDialogFrame(
        title = R.string.crop_image,
        onDismiss = onDismiss,
        onApply = {
            val h = horizontalRange.value
            val v = verticalRange.value
            onCropBoundsChange(CropBounds(h.start, v.start, h.endInclusive, v.endInclusive))
            onDismiss()
        },
        onReset = {
            horizontalRange.value = 0f..1f
            verticalRange.value = 0f..1f
            fixedAspectRatio.value = null
            onCropBoundsChange(null)
        },
        applyEnabled = imageUri != null,
    ) { padding ->
        if (imageUri == null) {
            // Without an image only this message shows; no range or slider is composed.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.select_an_image_to_crop))
            }
        } else Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                stringResource(R.string.drag_the_guides_or_use_the_sliders_to_define_what_stays_before_compression),
                style = MaterialTheme.typography.bodyMedium,
            )
            // The vertical slider stands to the right of the photo.
            Text(
                stringResource(R.string.vertical),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.labelLarge,
                textAlign = TextAlign.End,
            )
            // CropEditorBoxContent is built with the shared states and then invoked with this
            // BoxWithConstraintsScope.
            BoxWithConstraints(Modifier.fillMaxWidth()) {
                // State objects are passed, not their values, so drags inside the box update the
                // same ranges that the slider below and Apply read.
                CropEditorBoxContent(
                    sliderWidth = CROP_SLIDER_WIDTH,
                    aspectRatio = aspectRatio,
                    sliderGap = CROP_SLIDER_GAP,
                    previewShape = RoundedCornerShape(12.dp),
                    horizontalRange = horizontalRange,
                    verticalRange = verticalRange,
                    rotationDegrees = rotationDegrees,
                    orientedAspect = orientedAspect,
                    imageUri = imageUri,
                    fixedAspectRatio = fixedAspectRatio,
                    minSpan = CROP_MIN_SPAN,
                )(this)
            }
            // Reading .value here subscribes this part of the composition, so the percent label
            // and slider redraw on every drag.
            val h = horizontalRange.value
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.horizontal), style = MaterialTheme.typography.labelLarge)
                // Whole percents, as beside the vertical slider.
                Text(
                    "${(h.start * 100).roundToInt()}% - ${(h.endInclusive * 100).roundToInt()}%",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // With 99 steps between 0 and 1 there are 100 intervals of 0.01, so the thumbs snap to
            // 0.00, 0.01, … 1.00.
            RangeSlider(
                value = h,
                onValueChange = remember(fixedAspectRatio, horizontalRange) {
                    // Keyed on the two state objects, which are themselves remembered, so one
                    // handler instance lasts across recompositions.
                    HorizontalRangeChangeHandler(CROP_MIN_SPAN, fixedAspectRatio, horizontalRange)
                },
                valueRange = 0f..1f,
                // Whole percents.
                steps = 99,
            )
        }
    }
}

/** Width of the vertical slider and its gap to the photo, in dp. */
private const val CROP_SLIDER_WIDTH = 48f
/**
 * CROP_MIN_SPAN = 0.05 means a range can never be shorter than 5%; for example, with end at 0.30,
 * the start stops at 0.25.
 */
private const val CROP_SLIDER_GAP = 12f

/** The smallest crop, as a fraction of each side. */
private const val CROP_MIN_SPAN = 0.05f
