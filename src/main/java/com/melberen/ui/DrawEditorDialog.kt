/*
 * Lets a user draw freehand strokes over an image in a full-screen dialog and returns them as a
 * DrawConfig. Touch positions are turned into 0..1 image fractions by normalizeToImage, stored as
 * DrawStroke point lists, and mapped back to pixels by denormalizeFromImage and asPath at draw
 * time, so strokes follow the image when the layout size changes. computeProcessedImageGeometry
 * gives the aspect of the rotated and cropped image, and the dialog uses it to fit and center the
 * image box in the canvas. The editor keeps copies of the whole stroke list on undo and redo
 * stacks, and one pan and zoom transform is shared by the image and the drawing canvas.
 */
package com.melberen.ui

import android.graphics.PointF
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melberen.model.CropBounds
import com.melberen.model.DrawConfig
import com.melberen.model.DrawStroke
import com.melberen.model.DrawToolType
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/** Converts an absolute draw canvas position to image coordinates, clamped to 0..1. */
internal fun normalizeToImage(
    point: Offset,
    imageOffset: Offset,
    imageSize: Size,
): PointF {
    // Subtracts the image box's top-left corner and divides by its size, so the left edge maps to
    // 0 and the right edge to 1. For example, x 340 with offset 100 and width 480 gives 0.5.
    val x = (point.x - imageOffset.x) / imageSize.width
    val y = (point.y - imageOffset.y) / imageSize.height
    // Touches outside the image are clamped onto its nearest edge rather than dropped.
    return PointF(x.coerceIn(0f, 1f), y.coerceIn(0f, 1f))
}

/** Converts normalized image coordinates back to an absolute draw canvas position. */
internal fun denormalizeFromImage(
    point: PointF,
    imageOffset: Offset,
    imageSize: Size,
): PointF {
    // Reverses normalizeToImage for in-range points by scaling with the current image size and
    // adding the offset. Strokes recorded at one layout size therefore redraw in place at another.
    val x = imageOffset.x + point.x * imageSize.width
    val y = imageOffset.y + point.y * imageSize.height
    return PointF(x, y)
}

/** Geometry of the oriented image after rotation and crop; null if the cropped content is empty. */
internal fun computeProcessedImageGeometry(
    orientedAspect: Float,
    rotationDegrees: Float,
    cropBounds: CropBounds?,
): ProcessedImageGeometry? {
    val normalizedCrop = cropBounds?.normalized()
    // Folds any angle, negative ones included, into the range 0 up to 360. For example, -90
    // becomes (-90 + 360) % 360 = 270.
    val normalizedRotation = ((rotationDegrees % 360f) + 360f) % 360f
    // degrees to radians
    val radians = 0.017453292f * normalizedRotation
    val sinAbs = abs(sin(radians))
    val cosAbs = abs(cos(radians))
    // Bounding box of the rotated image, in units where its unrotated height is 1 and its width is
    // orientedAspect. For aspect 2 at 90 degrees, sin is 1 and cos is about 0, so the box is 1
    // unit wide and 2 tall.
    val rotatedWidthUnits = orientedAspect * cosAbs + sinAbs
    val rotatedHeightUnits = sinAbs * orientedAspect + cosAbs
    // Without crop bounds, the whole rotated box is kept, spanning 0..1 on both axes.
    val left = normalizedCrop?.left ?: 0f
    val top = normalizedCrop?.top ?: 0f
    val right = normalizedCrop?.right ?: 1f
    val bottom = normalizedCrop?.bottom ?: 1f
    // Crop edges are fractions of the rotated box, so the content size is the crop span times the
    // box size. A crop from 0.5 to 1 on a box 2 units wide leaves 1 unit.
    val orientedContentWidth = (right - left) * rotatedWidthUnits
    val orientedContentHeight = (bottom - top) * rotatedHeightUnits
    // A crop whose span is zero or inverted has no content. In that case the caller falls back to
    // a square aspect.
    if (orientedContentWidth <= 0f || orientedContentHeight <= 0f) {
        return null
    }
    // The last two values are the offset of the crop center from the rotated box center, in the
    // same units. With left 0.5, right 1 and a width of 2 units, that is 0.75 * 2 - 1 = 0.5; an
    // uncropped image gives 0 and 0.
    return ProcessedImageGeometry(
        orientedAspect,
        normalizedRotation,
        orientedContentWidth,
        orientedContentHeight,
        (left + right) / 2f * rotatedWidthUnits - rotatedWidthUnits / 2f,
        (top + bottom) / 2f * rotatedHeightUnits - rotatedHeightUnits / 2f,
    )
}

/**
 * Full-screen drawing dialog with gestures (pan/zoom), undo/redo, color picker, and stroke width slider.
 * Passes the updated [DrawConfig] to [onDrawConfigChange] on apply.
 */
@Composable
fun DrawEditorDialog(
    imageUri: Uri?,
    drawConfig: DrawConfig?,
    onDrawConfigChange: (DrawConfig?) -> Unit,
    onDismiss: () -> Unit,
    rotationDegrees: Float = 0f,
    cropBounds: CropBounds? = null,
) {
    // All editor state below is remembered without keys, so drawConfig seeds it only on first
    // composition. A different drawConfig passed while the dialog is open does not reset it.
    val orientedAspect = rememberOrientedImageAspectRatio(imageUri)
    var currentColor by remember { mutableStateOf(Color(drawConfig?.color ?: 0xFFFF0000.toInt())) }
    var currentStrokeWidth by remember { mutableStateOf(drawConfig?.strokeWidth ?: 5f) }
    var currentToolType by remember { mutableStateOf(drawConfig?.toolType ?: DrawToolType.PEN) }
    var currentOpacity by remember { mutableStateOf(drawConfig?.opacity ?: 1f) }
    // Strokes sit in a snapshot state list inside a state holder. Adding to the list redraws the
    // canvas, and undo or redo swaps in a whole new list.
    var strokes by remember {
        mutableStateOf(drawConfig?.strokes?.toMutableStateList() ?: mutableStateListOf<DrawStroke>())
    }
    // Each stack entry is a full copy of the stroke list, not a single change.
    var undoStack by remember { mutableStateOf<MutableList<List<DrawStroke>>>(mutableListOf()) }
    var redoStack by remember { mutableStateOf<MutableList<List<DrawStroke>>>(mutableListOf()) }

    // Points of the stroke being drawn, already normalized to image fractions.
    val currentPath = remember { mutableStateListOf<PointF>() }
    // canvasSize is the Box size in pixels. imageSize and imageOffset describe the fitted image
    // box inside it and are derived by the LaunchedEffect below.
    var canvasSize by remember { mutableStateOf(Size.Zero) }
    var imageSize by remember { mutableStateOf(Size.Zero) }
    var imageOffset by remember { mutableStateOf(Offset.Zero) }

    // Zoom and pan shared by the image and the drawing layer; the gesture handler keeps scale
    // within 1..5.
    var scale by remember { mutableStateOf(1f) }
    var translation by remember { mutableStateOf(Offset.Zero) }
    var isDrawing by remember { mutableStateOf(false) }
    val density = LocalDensity.current

    // Called before each change to strokes so that the change can be undone. Any new change
    // discards the redo history.
    fun saveStateForUndo() {
        undoStack.add(strokes.toList())
        redoStack.clear()
    }

    // Pops the latest copy, pushes the current list onto the redo stack and replaces strokes with
    // the popped copy. Does nothing when there is no history.
    fun handleUndo() {
        if (undoStack.isNotEmpty()) {
            val previous = undoStack.removeAt(undoStack.size - 1)
            redoStack.add(strokes.toList())
            strokes = previous.toMutableStateList()
        }
    }

    // Mirrors handleUndo: restores the last undone list and pushes the current one back onto the
    // undo stack.
    fun handleRedo() {
        if (redoStack.isNotEmpty()) {
            val next = redoStack.removeAt(redoStack.size - 1)
            undoStack.add(strokes.toList())
            strokes = next.toMutableStateList()
        }
    }

    // Takes a copy first so that Clear All can itself be undone.
    fun handleClearAll() {
        saveStateForUndo()
        strokes.clear()
    }

    fun commitStroke() {
        if (currentPath.isEmpty()) return
        // Width is stored relative to the longer side of the image box so that it scales with the
        // image. For example, 5 px on a 1000 by 600 box gives 0.005, which redraws at 2.5 px on a
        // 500 by 300 box. The floor of 1 keeps the division finite before layout has set a size.
        val normalizedWidth = currentStrokeWidth / max(imageSize.width, imageSize.height).coerceAtLeast(1f)
        strokes.add(
            DrawStroke(
                points = currentPath.toList(),
                color = currentColor.toArgb(),
                strokeWidth = currentStrokeWidth,
                widthFraction = normalizedWidth,
                toolType = currentToolType,
                opacity = currentOpacity,
            )
        )
        // Clearing ends the live preview, because the committed stroke is now drawn from strokes.
        currentPath.clear()
    }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextButton(onClick = onDismiss) {
                        Text("Cancel", color = Color.White)
                    }
                    // Apply returns the strokes together with the current tool settings and then
                    // closes. Cancel only dismisses, so edits made in the dialog are discarded.
                    Button(
                        onClick = {
                            onDrawConfigChange(
                                DrawConfig(
                                    strokes = strokes.toList(),
                                    color = currentColor.toArgb(),
                                    strokeWidth = currentStrokeWidth,
                                    toolType = currentToolType,
                                    opacity = currentOpacity,
                                )
                            )
                            onDismiss()
                        },
                    ) {
                        Text("Apply", modifier = Modifier.padding(vertical = 4.dp))
                    }
                }
            },
            bottomBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(vertical = 8.dp),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Shows one button per tool type and highlights the selected one in
                            // white.
                            for (toolType in DrawToolType.values()) {
                                TextButton(onClick = { currentToolType = toolType }) {
                                    Text(
                                        toolType.name,
                                        color = if (toolType == currentToolType) Color.White else Color.Gray,
                                    )
                                }
                            }
                        }
                        Row {
                            TextButton(onClick = { handleUndo() }) {
                                Text("Undo", color = Color.White)
                            }
                            TextButton(onClick = { handleRedo() }) {
                                Text("Redo", color = Color.White)
                            }
                            TextButton(onClick = { handleClearAll() }) {
                                Text("Clear All", color = Color.White)
                            }
                        }
                    }
                    // Width is in pixels of the current layout. It becomes a fraction only when a
                    // stroke is committed.
                    Slider(
                        value = currentStrokeWidth,
                        onValueChange = { currentStrokeWidth = it },
                        valueRange = 1f..50f,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                    // Uses the slider's default 0..1 range; the value becomes the alpha of new
                    // strokes.
                    Slider(
                        value = currentOpacity,
                        onValueChange = { currentOpacity = it },
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                    ColorPickerRow(
                        colors = listOf(
                            Color.Red, Color.Blue, Color.Green, Color.Yellow,
                            Color.Cyan, Color.Magenta, Color.Black, Color.White,
                            Color(0xFFFF9800), Color(0xFF9C27B0),
                        ),
                        selectedColor = currentColor,
                        onColorSelected = { currentColor = it },
                    )
                }
            },
            containerColor = Color.Black,
        ) { innerPadding ->
            val geometry = computeProcessedImageGeometry(orientedAspect ?: 1f, rotationDegrees, cropBounds)
            // Width-over-height aspect of the rotated and cropped content. It is 1 when the crop
            // leaves no content.
            val displayAspect = if (geometry != null) geometry.contentWidth / geometry.contentHeight else 1f

            // Compute fit size and offset for the image within the canvas (centered)
            LaunchedEffect(canvasSize, displayAspect) {
                // Skipped until the Box has been measured. A canvas wider than the content fits
                // the image by height, and any other canvas fits it by width. For example, a 1080
                // by 1600 canvas with aspect 1.5 gives a 1080 by 720 box at offset (0, 440).
                if (canvasSize.width > 0f && canvasSize.height > 0f) {
                    val fitted = if (canvasSize.width / canvasSize.height > displayAspect) {
                        Size(canvasSize.height * displayAspect, canvasSize.height)
                    } else {
                        Size(canvasSize.width, canvasSize.width / displayAspect)
                    }
                    imageSize = fitted
                    imageOffset = Offset(
                        (canvasSize.width - fitted.width) / 2f,
                        (canvasSize.height - fitted.height) / 2f,
                    )
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .onSizeChanged { canvasSize = it.toSize() }
                    .graphicsLayer {
                        // One layer transforms both the image and the drawing canvas, so zoom and
                        // pan never shift strokes relative to the picture.
                        scaleX = scale
                        scaleY = scale
                        translationX = translation.x
                        translationY = translation.y
                    },
            ) {
                // The density scope lets the pixel offset and size be converted to dp for the
                // image modifiers.
                with(density) {
                    // Placed in the same fitted box that the stroke math uses, so normalized
                    // points line up with the image's pixels.
                    RotatedAsyncImage(
                        model = imageUri,
                        contentDescription = "Image to draw on",
                        rotationDegrees = rotationDegrees,
                        cropBounds = cropBounds,
                        showRuleOfThirdsGrid = false,
                        gridDensity = 3,
                        modifier = Modifier
                            .offset(x = imageOffset.x.toDp(), y = imageOffset.y.toDp())
                            .size(width = imageSize.width.toDp(), height = imageSize.height.toDp()),
                    )
                }

                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            // One finger draws; a second finger switches to pan/zoom and drops the stroke.
                            awaitEachGesture {
                                // The first touch always starts a stroke point. If the gesture
                                // turns into a pan, that point is dropped below.
                                val down = awaitFirstDown()
                                isDrawing = true
                                currentPath.add(normalizeToImage(down.position, imageOffset, imageSize))
                                do {
                                    val event = awaitPointerEvent()
                                    // A second pointer cancels the stroke in progress. The rest of
                                    // this gesture then only pans and zooms, even after one finger
                                    // lifts, because isDrawing stays false.
                                    // The PAN tool pans with one finger as well.
                                    if (event.changes.size > 1 || currentToolType == DrawToolType.PAN) {
                                        if (isDrawing) {
                                            isDrawing = false
                                            currentPath.clear()
                                        }
                                        // Zoom multiplies the current scale, which is then clamped
                                        // to 1..5. The frame's pan is passed with the previous
                                        // translation, the canvas size and the new scale to
                                        // calculatePan.
                                        scale = (scale * event.calculateZoom()).coerceIn(1f, 5f)
                                        translation = calculatePan(event.calculatePan(), translation, canvasSize, scale)
                                        // Marks every change as consumed once the frame has been
                                        // used for panning.
                                        event.changes.forEach { it.consume() }
                                    } else if (isDrawing) {
                                        val change = event.changes.first()
                                        // Only a pointer that is still pressed and has moved adds
                                        // a point, so a resting finger adds no repeated points.
                                        if (change.pressed && change.positionChange() != Offset.Zero) {
                                            change.consume()
                                            currentPath.add(normalizeToImage(change.position, imageOffset, imageSize))
                                        }
                                    }
                                } while (event.changes.any { it.pressed })

                                // Commit stroke on gesture end
                                if (isDrawing) {
                                    // Takes the copy before the stroke is added, so one undo
                                    // removes exactly this stroke.
                                    saveStateForUndo()
                                    commitStroke()
                                }
                                isDrawing = false
                            }
                        },
                ) {
                    // A completed stroke's width is its stored fraction times the longer image
                    // side, the same side that commitStroke divided by.
                    val widthReference = max(imageSize.width, imageSize.height)

                    // Draw completed strokes
                    for (stroke in strokes) {
                        drawPath(
                            path = asPath(stroke.points.map { denormalizeFromImage(it, imageOffset, imageSize) }),
                            color = Color(stroke.color).copy(alpha = stroke.opacity),
                            style = Stroke(
                                width = stroke.widthFraction * widthReference,
                                cap = StrokeCap.Round,
                                join = StrokeJoin.Round,
                            ),
                        )
                    }
                    // The live stroke uses the slider width in pixels directly. After commit it
                    // redraws at the same width, because the fraction times the longer side gives
                    // that value back.
                    if (currentPath.isNotEmpty()) {
                        drawPath(
                            path = asPath(currentPath.map { denormalizeFromImage(it, imageOffset, imageSize) }),
                            color = currentColor.copy(alpha = currentOpacity),
                            style = Stroke(
                                width = currentStrokeWidth,
                                cap = StrokeCap.Round,
                                join = StrokeJoin.Round,
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a horizontally scrolling row of circular swatches and reports the tapped color. It holds
 * no state of its own; selection comes from the caller.
 */
@Composable
internal fun ColorPickerRow(
    colors: List<Color>,
    selectedColor: Color,
    onColorSelected: (Color) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentPadding = PaddingValues(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(colors) { color ->
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(color, CircleShape)
                    .let { mod ->
                        if (color == selectedColor) {
                            // The selected swatch gets a white outer ring, then 2 dp of padding,
                            // then a ring in its own color.
                            mod.border(2.dp, Color.White, CircleShape)
                                .padding(2.dp)
                                .border(3.dp, color, CircleShape)
                        } else {
                            // Unselected swatches get a thin, translucent gray outline.
                            mod.border(1.dp, Color.Gray.copy(alpha = 0.5f), CircleShape)
                        }
                    }
                    .clickable { onColorSelected(color) },
            )
        }
    }
}

// Convert PointF list to Compose Path for drawing
internal fun asPath(points: List<PointF>): Path {
    // Builds an open polyline through the points in order. An empty list gives an empty path, and
    // a single point only sets the start.
    val path = Path()
    if (points.isEmpty()) return path
    path.moveTo(points[0].x, points[0].y)
    for (i in 1 until points.size) {
        path.lineTo(points[i].x, points[i].y)
    }
    return path
}
