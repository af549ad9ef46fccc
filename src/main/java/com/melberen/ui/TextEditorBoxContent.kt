/*
 * Provides two overloads of a composable extension on BoxWithConstraintsScope for a
 * text-over-image editor. The first builds a styling panel for the selected text item: a row of
 * color swatches plus font size, scale and rotation controls. Each control writes back by mapping
 * the shared items list and replacing the entry whose id matches selectedId. The second draws the
 * image in a centered square sized from the constraints, with a rotation and a normalized crop
 * applied. It then lays a gesture-handling box over the image, in which every text item is
 * rendered and wired to selection, editing and drag callbacks. Both overloads read and write the
 * same MutableState holders passed in by the caller, so an edit made in one shows up in the other
 * on recomposition.
 */
package com.melberen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melberen.R
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import coil.compose.rememberAsyncImagePainter
import com.melberen.model.CropBounds
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * Styling panel overload. selectedItem supplies only the values shown and the swatch highlight.
 * Every change is applied to whichever item in items has the id held in selectedId, so the caller
 * must keep the two pointing at the same item. Each update builds a new list and assigns it to
 * items.value. The matching item is replaced with a copy carrying a copied config, and all other
 * items are kept as they are.
 */
@Composable
internal fun BoxWithConstraintsScope.TextEditorBoxContent(
    selectedItem: EditableText?,
    items: MutableState<List<EditableText>>,
    selectedId: MutableState<Int?>
) {
    // The nested layout scopes hide this scope's maxWidth, so it is read once here.
    val maxWidth = this.maxWidth
                    // The extra 56dp of bottom padding keeps the controls clear of whatever the
                    // caller draws along the bottom edge. The heightIn cap of 320dp bounds the
                    // panel on tall screens.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 8.dp)
                            .padding(bottom = 56.dp)
                            .heightIn(max = 320.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // With no item selected, the panel shows only the hint and none of the
                        // controls.
                        if (selectedItem == null) {
                            Text(
                                text = stringResource(R.string.tap_text_to_edit),
                                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                                color = Color.White.copy(alpha = 0.7f),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        } else {
                            // The config snapshot from this composition drives the displayed
                            // numbers and the swatch highlight. The click handlers instead read
                            // item.config fresh from items.value, so a step always starts from the
                            // latest stored value.
                            val c = selectedItem.config

                            // ── Color swatches ─────────────────────────────────────
                            Text(
                                text = "Colors",
                                modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                                color = Color.White,
                                style = MaterialTheme.typography.labelSmall
                            )
                            // The swatch row sits in a full-width box so the LazyRow below can
                            // center its content within the panel.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 4.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // A width under 600dp counts as compact: 32dp swatches with 4dp
                                // gaps. Anything wider gets 40dp swatches with 8dp gaps. The same
                                // breakpoint chooses the control layout further down.
                                val swatchSize = if (maxWidth < 600.dp) 32.dp else 40.dp
                                val swatchSpacing = if (maxWidth < 600.dp) 4.dp else 8.dp

                                // spacedBy with CenterHorizontally centers the swatches when they
                                // fit inside the row. If they don't fit, the row scrolls
                                // horizontally.
                                LazyRow(
                                    modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                                    contentPadding = PaddingValues(horizontal = 2.dp),
                                    horizontalArrangement = Arrangement.spacedBy(swatchSpacing, Alignment.CenterHorizontally)
                                ) {
                                    // A swatch is highlighted only when the stored ARGB Int,
                                    // converted back with Color(Int), equals that palette Color
                                    // exactly. A color that matches no palette entry leaves every
                                    // swatch unhighlighted.
                                    items(editableTextColorPalette) { color ->
                                        val selected = Color(c.color) == color
                                        // The selected swatch gets a solid 3dp white ring. The
                                        // others get a thin ring at 40% alpha, so light colors
                                        // stay visible on a light background.
                                        Box(
                                            modifier = Modifier
                                                .size(swatchSize)
                                                .clip(CircleShape)
                                                .background(color)
                                                .then(
                                                    if (selected)
                                                        Modifier.border(3.dp, Color.White, CircleShape)
                                                    else
                                                        Modifier.border(1.5f.dp, Color.White.copy(alpha = 0.4f), CircleShape)
                                                )
                                                .clickable {
                                                    // The color is stored as an ARGB Int via toArgb.
                                                    // Replacing the whole list, rather than mutating an
                                                    // item in place, is what makes readers of
                                                    // items.value recompose.
                                                    items.value = items.value.map { item ->
                                                        if (item.id == selectedId.value) {
                                                            item.copy(config = item.config.copy(color = color.toArgb()))
                                                        } else item
                                                    }
                                                }
                                        )
                                    }
                                }
                            }

                            // A faint divider separates the color row from the numeric controls.
                            HorizontalDivider(
                                thickness = 0.5f.dp,
                                color = Color.White.copy(alpha = 0.2f)
                            )

                            // Compact widths stack the three controls vertically and pass true as
                            // the boolean argument. Wider layouts put them side by side, pass
                            // false, and give each one a weight.
                            if (maxWidth < 600.dp) {
                                Column(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                                    verticalArrangement = Arrangement.spacedBy(4.dp)
                                ) {
                                    // Font size is shown with no decimals. The minus and plus
                                    // buttons step by 2 and clamp to 20..120. The third callback
                                    // stores newVal as given, and 20f..120f is passed alongside
                                    // it.
                                    ControlRow(
                                        "Font", "%.0f".format(c.size),
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // Example: a size of 21 becomes 19 and is then
                                                    // clamped up to 20, so repeated presses settle on
                                                    // 20.
                                                    item.copy(config = item.config.copy(size = (item.config.size - 2f).coerceAtLeast(20f)))
                                                else item
                                            }
                                        },
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // Example: a size of 119 becomes 121 and is clamped
                                                    // down to 120.
                                                    item.copy(config = item.config.copy(size = (item.config.size + 2f).coerceAtMost(120f)))
                                                else item
                                            }
                                        },
                                        { newVal ->
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // Unlike the button paths, this path applies no
                                                    // clamp of its own.
                                                    item.copy(config = item.config.copy(size = newVal))
                                                else item
                                            }
                                        },
                                        c.size, 20f..120f, true
                                    )
                                    // Scale is shown with one decimal. The buttons step by 0.1 and
                                    // clamp to 0.5..5.
                                    ControlRow(
                                        "Scale", "%.1f".format(c.scale),
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // Float stepping can leave small residues, for
                                                    // example 1.0 minus 0.1 five times is not exactly
                                                    // 0.5. The one-decimal label hides these residues.
                                                    item.copy(config = item.config.copy(scale = (item.config.scale - 0.1f).coerceAtLeast(0.5f)))
                                                else item
                                            }
                                        },
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // The upper clamp holds scale at 5 however many
                                                    // times plus is pressed.
                                                    item.copy(config = item.config.copy(scale = (item.config.scale + 0.1f).coerceAtMost(5f)))
                                                else item
                                            }
                                        },
                                        { newVal ->
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(scale = newVal))
                                                else item
                                            }
                                        },
                                        c.scale, 0.5f..5f, true
                                    )
                                    // Rotation is shown in whole degrees. The buttons add or
                                    // subtract 5 with no coerce, so the stored value can move past
                                    // the 0..360 range that is passed for the third callback.
                                    ControlRow(
                                        "Rotate", "%.0f°".format(c.rotation),
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // Example: a rotation of 0 becomes -5 and the label
                                                    // reads "-5°".
                                                    item.copy(config = item.config.copy(rotation = item.config.rotation - 5f))
                                                else item
                                            }
                                        },
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // Example: a rotation of 358 becomes 363, which is
                                                    // stored as is.
                                                    item.copy(config = item.config.copy(rotation = item.config.rotation + 5f))
                                                else item
                                            }
                                        },
                                        { newVal ->
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // A direct value replaces the rotation outright.
                                                    item.copy(config = item.config.copy(rotation = newVal))
                                                else item
                                            }
                                        },
                                        c.rotation, 0f..360f, true
                                    )
                                }
                            } else {
                                // On wide layouts the three controls share one row.
                                // Modifier.weight(1f) on each splits the width into equal thirds.
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // These callbacks repeat the compact branch's limits and
                                    // steps. A change to any limit or step has to be made in both
                                    // branches, or the two layouts will behave differently.
                                    ControlRow(
                                        "Font", "%.0f".format(c.size),
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(size = (item.config.size - 2f).coerceAtLeast(20f)))
                                                else item
                                            }
                                        },
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(size = (item.config.size + 2f).coerceAtMost(120f)))
                                                else item
                                            }
                                        },
                                        { newVal ->
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(size = newVal))
                                                else item
                                            }
                                        },
                                        c.size, 20f..120f, false,
                                        Modifier.weight(1f)
                                    )
                                    // Same scale limits as the compact branch: steps of 0.1,
                                    // clamped to 0.5..5.
                                    ControlRow(
                                        "Scale", "%.1f".format(c.scale),
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(scale = (item.config.scale - 0.1f).coerceAtLeast(0.5f)))
                                                else item
                                            }
                                        },
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(scale = (item.config.scale + 0.1f).coerceAtMost(5f)))
                                                else item
                                            }
                                        },
                                        { newVal ->
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(scale = newVal))
                                                else item
                                            }
                                        },
                                        c.scale, 0.5f..5f, false,
                                        Modifier.weight(1f)
                                    )
                                    // Same unclamped 5-degree rotation steps as the compact
                                    // branch.
                                    ControlRow(
                                        "Rotate", "%.0f°".format(c.rotation),
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(rotation = item.config.rotation - 5f))
                                                else item
                                            }
                                        },
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(rotation = item.config.rotation + 5f))
                                                else item
                                            }
                                        },
                                        { newVal ->
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(rotation = newVal))
                                                else item
                                            }
                                        },
                                        c.rotation, 0f..360f, false,
                                        Modifier.weight(1f)
                                    )
                                }
                            }
                        }
                    }
}

/**
 * Canvas overload. It sizes a square display area from the constraints, draws the image into it
 * with the given rotation and crop, dims it while editing, and overlays the text items along with
 * tap and drag gesture handling. Text positions and gestures are scaled by imageDisplaySizePx, so
 * the text layer lines up with the image square.
 */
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
    // constraints are in pixels. The floor of 1 keeps the derived display size positive even when
    // a dimension measures as zero.
    val maxW = constraints.maxWidth.toFloat().coerceAtLeast(1f)
    val maxH = constraints.maxHeight.toFloat().coerceAtLeast(1f)
    // The measured container size is written back into the caller's state on every composition, so
    // other code can read it.
    containerWidth.value = maxW
    containerHeight.value = maxH
    // The display area is a square at 85% of the shorter side. Example: a 1080x1920 px container
    // gives 0.85 * 1080 = 918 px.
    val imageDisplaySizePx = minOf(containerWidth.value, containerHeight.value) * 0.85f
    // The same size is kept in both px and dp. The px value feeds the crop math and the gestures;
    // the dp value sizes the layout.
    val imageDisplaySize = with(LocalDensity.current) { imageDisplaySizePx.toDp() }
    if (imageUri != null) {
        val normalizedCrop = cropBounds?.normalized()
        // Folds any angle into [0, 360). Example: -90 becomes (-90 + 360) % 360 = 270, and 450
        // becomes 90.
        val normalizedRotation = ((rotationDegrees % 360f) + 360f) % 360f
        val angleRadians = normalizedRotation * (PI / 180.0).toFloat()
        // Absolute sine and cosine give the axis-aligned bounding box of the rotated image,
        // whatever quadrant the angle falls in.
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
            // Plain Fit drawing is used when the aspect ratio isn't known yet or when there is
            // neither rotation nor crop. The crop math needs the ratio.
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
                // Example: an aspect ratio of 1.5 rotated 90° gives sin 1 and cos 0, so the box is
                // 1 wide and 1.5 tall. At 45°, both sides come out to about 1.77.
                val rotatedHeight = originalAspectRatio * sinAbs + cosAbs * 1f
                // Crop edges are fractions of the rotated bounding box. A missing crop defaults to
                // the full box, 0..1 on both axes.
                val cropLeft = normalizedCrop?.left ?: 0f
                val cropTop = normalizedCrop?.top ?: 0f
                val cropRight = normalizedCrop?.right ?: 1f
                val cropBottom = normalizedCrop?.bottom ?: 1f
                // Converts the crop fractions into the same units as the bounding box, in which
                // the image height is 1.
                val cropWidth = (cropRight - cropLeft) * rotatedWidth
                val cropHeight = (cropBottom - cropTop) * rotatedHeight
                // A crop with zero or reversed width or height falls back to plain Fit drawing,
                // which avoids a division by zero below.
                if (cropWidth <= 0f || cropHeight <= 0f) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // Scales the larger crop side to fill the display square. Example: a crop of 1
                    // x 1.5 in a 918 px square gives fitScale = 612, so the clip box is 612 x 918
                    // px.
                    val fitScale = imageDisplaySizePx / max(cropWidth, cropHeight)
                    // Offset of the crop center from the center of the rotated bounding box
                    val cropCenterX = (cropLeft + cropRight) / 2f * rotatedWidth - rotatedWidth / 2f
                    val cropCenterY = (cropTop + cropBottom) / 2f * rotatedHeight - rotatedHeight / 2f
                    // This box is the visible crop window. clipToBounds hides every part of the
                    // rotated image that falls outside it.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(
                                width = with(density) { (cropWidth * fitScale).toDp() },
                                height = with(density) { (cropHeight * fitScale).toDp() }
                            )
                            .clipToBounds()
                    ) {
                        // The image is laid out at its unrotated size, aspect ratio times fitScale
                        // by fitScale, and FillBounds keeps that exact shape. graphicsLayer
                        // rotates it about its center and then translates it, neither of which
                        // affects layout. Because the translation is applied after the rotation,
                        // it works in the rotated frame where the crop center was measured.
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
    // The translucent layer is drawn above the image and below the text items while any item is
    // being edited.
    if (isEditing.value) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)))
    }
    // The drag handler is remembered against items and the display size, so the same lambda
    // instance is kept across recompositions until one of those two changes.
    val dragHandler: suspend PointerInputScope.() -> Unit = remember(items, imageDisplaySizePx) {
        { TransformGestures(isEditing, isDragging, imageDisplaySizePx, selectedId, items)(this) }
    }
    // This full-size box receives the gestures. Both the drag handler and the tap handler are
    // attached to it, so they cover the whole container and not only the image square.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit, dragHandler)
            .pointerInput(Unit) { TapGestures(focusManager, isEditing, selectedId)(this) }
    ) {
        // Text items are laid out in a square of the same size and center as the image. Their
        // positions and sizes are then measured against the image area.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(imageDisplaySize)
                .height(imageDisplaySize),
            contentAlignment = Alignment.Center
        ) {
            // key(item.id) ties each item's remembered callbacks to its id, so removing or
            // reordering items doesn't hand one item's state to another.
            items.value.forEach { item ->
                key(item.id) {
                    // isSelected and isEditingThis are worked out fresh on each composition from
                    // selectedId and isEditing. Only the selected item can ever be in edit mode.
                    val isSelected = item.id == selectedId.value
                    val isEditingThis = isEditing.value && item.id == selectedId.value
                    // Remembered per item value: when the item is replaced by an edited copy, the
                    // handler is rebuilt around the new item.
                    val onTextChange: (String) -> Unit = remember(items, item) { { newText ->
                        TextChangeHandler(item, items)(newText)
                    } }
                    val onTap: () -> Unit = ItemTapAction(item, focusManager, selectedId, isEditing)
                    // Double tap and drag start are remembered per item, so their actions hold the
                    // current item and the shared state holders.
                    val onDoubleTap: () -> Unit = remember(item, items) { SelectAndUpdateItemAction(item, selectedId, items) }
                    val onDragStart: () -> Unit = remember(item) { SelectAndStartDragAction(item, selectedId, isDragging) }
                    // Drag end only clears the shared dragging flag. It needs no per-item key.
                    val onDragEnd: () -> Unit = remember { { isDragging.value = false } }
                    // Drag deltas move the item, clamped to 0..1.
                    val onDragBy: (Float, Float) -> Unit = remember(items, item) { DragByHandler(item, items) }
                    // The display size is passed both in px and as a dp value, so the item view
                    // can convert its relative position to either unit.
                    TextItemView(item, isSelected, isEditingThis, imageDisplaySizePx, imageDisplaySize.value, onTextChange, onTap, onDoubleTap, onDragStart, onDragEnd, onDragBy)
                }
            }
            // With no text items, the hint is centered in the image square in place of the items.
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
