package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import coil.compose.rememberAsyncImagePainter
import com.melberen.R
import com.melberen.model.CropBounds
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

@Composable
internal fun BoxWithConstraintsScope.TextEditorBoxContent(
    imageUri: Uri?,
    items: MutableState<List<EditableText>>,
    containerWidth: MutableState<Float>,
    containerHeight: MutableState<Float>,
    cropBounds: CropBounds?,
    rotationDegrees: Float,
    density: Density,
    isEditing: MutableState<Boolean>,
    isDragging: MutableState<Boolean>,
    selectedId: MutableState<Int?>,
    focusManager: FocusManager
) {
    // The floor of 1 keeps the display size above zero when the box has no room to lay out.
    val maxW = constraints.maxWidth.toFloat().coerceAtLeast(1f)
    val maxH = constraints.maxHeight.toFloat().coerceAtLeast(1f)
    containerWidth.value = maxW
    containerHeight.value = maxH
    // The image area is a square of 85% of the shorter side, e.g. 1000x800 px gives 680 px.
    val imageDisplaySizePx = minOf(containerWidth.value, containerHeight.value) * 0.85f
    val imageDisplaySize = with(LocalDensity.current) { imageDisplaySizePx.toDp() }
    if (imageUri != null) {
        val normalizedCrop = cropBounds?.normalized()
        // Kotlin's % keeps the sign of the dividend, so 360 is added before a second % to land in
        // [0, 360), e.g. -90 becomes 270.
        val normalizedRotation = ((rotationDegrees % 360f) + 360f) % 360f
        val angleRadians = normalizedRotation * (PI / 180.0).toFloat()
        val sinAbs = abs(sin(angleRadians))
        val cosAbs = abs(cos(angleRadians))

        val painter = rememberAsyncImagePainter(imageUri)
        val originalAspectRatio = rememberOrientedImageAspectRatio(imageUri)
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(imageDisplaySize)
                .height(imageDisplaySize)
                .background(Color.Black),
            contentAlignment = Alignment.TopStart
        ) {
            // Without a known aspect ratio, or with nothing to rotate or crop, the plain fitted
            // image is shown.
            if (originalAspectRatio == null || (normalizedRotation == 0f && normalizedCrop == null)) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            } else {
                // Bounding box of the rotated image, with the image height taken as 1
                val rotatedWidth = originalAspectRatio * cosAbs + sinAbs * 1f
                // Example: aspect 2 rotated 90 degrees gives a 1 x 2 bounding box.
                val rotatedHeight = originalAspectRatio * sinAbs + cosAbs * 1f
                val cropLeft = normalizedCrop?.left ?: 0f
                val cropTop = normalizedCrop?.top ?: 0f
                val cropRight = normalizedCrop?.right ?: 1f
                val cropBottom = normalizedCrop?.bottom ?: 1f
                // Crop bounds are fractions of the rotated bounding box, not of the unrotated
                // image.
                val cropWidth = (cropRight - cropLeft) * rotatedWidth
                val cropHeight = (cropBottom - cropTop) * rotatedHeight
                // An empty or inverted crop falls back to the plain fitted image.
                if (cropWidth <= 0f || cropHeight <= 0f) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // The longer crop side fills the display square, e.g. a 2 x 1 crop in 680 px
                    // gives 340 px per unit.
                    val fitScale = imageDisplaySizePx / max(cropWidth, cropHeight)
                    // Offset of the crop center from the center of the rotated bounding box
                    val cropCenterX = (cropLeft + cropRight) / 2f * rotatedWidth - rotatedWidth / 2f
                    val cropCenterY = (cropTop + cropBottom) / 2f * rotatedHeight - rotatedHeight / 2f
                    // This box has the crop's size and clips its content, so only the cropped area
                    // stays visible.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(
                                width = with(density) { (cropWidth * fitScale).toDp() },
                                height = with(density) { (cropHeight * fitScale).toDp() }
                            )
                            .clipToBounds()
                    ) {
                        // The image is laid out unrotated at fitScale pixels per unit. The layer
                        // rotates it and shifts it by the crop centre's offset in pixels, with the
                        // opposite sign.
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .size(
                                    width = with(density) { (originalAspectRatio * fitScale).toDp() },
                                    height = with(density) { (fitScale * 1f).toDp() }
                                )
                                .graphicsLayer(
                                    translationX = -fitScale * cropCenterX,
                                    translationY = -fitScale * cropCenterY,
                                    rotationZ = normalizedRotation
                                ),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
            }
        }
    }
    if (isEditing.value) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)))
    }
    // The handler is remembered on the list state and the display size. A new handler restarts the
    // drag detection.
    val dragHandler: suspend PointerInputScope.() -> Unit = remember(items, imageDisplaySizePx) {
        { handleEditorDrag(isEditing, isDragging, imageDisplaySizePx, selectedId, items) }
    }
    // Drag and tap detection run in separate pointerInput blocks on the same box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit, dragHandler)
            .pointerInput(Unit) { handleEditorTap(focusManager, isEditing, selectedId) }
    ) {
        // This box has the same size and centre as the image area, so text positions line up with
        // the image.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(imageDisplaySize)
                .height(imageDisplaySize),
            contentAlignment = Alignment.Center
        ) {
            // Keying by id keeps each item's remembered callbacks with that item when the list
            // changes.
            items.value.forEach { item ->
                key(item.id) {
                    val isSelected = item.id == selectedId.value
                    val isEditingThis = isEditing.value && item.id == selectedId.value
                    // Keying on item makes the callback capture the current item instance after an
                    // update.
                    val lambda: (String) -> Unit = remember(items, item) { { newText ->
                        updateEditableText(
                            list = items,
                            target = item,
                            text = newText
                        )
                    } }
                    val lambda2: () -> Unit = { finishEditing(item, focusManager, selectedId, isEditing) }
                    val lambda3: () -> Unit = remember(item, items) { { selectEditableText(item, selectedId, items) } }
                    val lambda4: () -> Unit = remember(item) { { startDragging(item, selectedId, isDragging) } }
                    val lambda5: () -> Unit = remember { { isDragging.value = false } }
                    val lambda6: (Float, Float) -> Unit = remember(items, item) { { scaleChange, rotationChange ->
                        transformEditableText(items, item, scaleChange, rotationChange)
                    } }
                    TextItemView(item, isSelected, isEditingThis, imageDisplaySizePx, imageDisplaySize, lambda, lambda2, lambda3, lambda4, lambda5, lambda6)
                }
            }
            if (items.value.isEmpty()) {
                Text(
                    text = stringResource(R.string.tap_text_to_edit),
                    color = Color.White.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
