package com.melberen.ui

import android.graphics.PointF
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import com.melberen.model.DrawStroke
import com.melberen.model.DrawToolType

/**
 * Handles pointer input for drawing and canvas manipulation gestures.
 *
 * When a single finger touches the screen, it creates a drawing stroke.
 * When two or more fingers touch the screen, it handles pinch-to-zoom
 * and pan translation; after that, single-finger drawing is ignored until
 * all fingers are lifted.
 *
 * Drawing behavior:
 * - Waits for the finger to move more than [touchSlopPx] from the first down
 *   position before treating it as a drawing stroke
 * - Adds points to [currentPath] as the finger moves (in image-normalized coordinates),
 *   starting with the first down position
 * - Saves the current state for undo before starting a new stroke
 * - On finger lift, commits the stroke
 *
 * Zoom/pan behavior:
 * - Uses [calculateZoom] and [calculatePan] for pinch-to-zoom and swipe panning
 * - Scale is clamped between 1x and 5x
 * - Translation is clamped to half of the extra canvas size gained by zooming
 *
 * @param currentPath Mutable list state holding the current drawing stroke points
 * @param touchSlopPx Minimum pixel distance a finger must move before starting a stroke
 * @param isDrawing Mutable state tracking whether a drawing stroke is in progress
 * @param scale Mutable state holding the current zoom level
 * @param canvasSize Mutable state holding the current canvas dimensions
 * @param translation Mutable state holding the current pan offset
 * @param undoStack Mutable state holding a stack of previous stroke snapshots
 * @param strokes Mutable state holding the current list of draw strokes
 * @param redoStack Mutable state holding a stack of undone stroke snapshots
 * @param imageOffset Mutable state holding where the image is drawn within the canvas
 * @param imageSize Mutable state holding the actual drawn size of the image
 * @param currentColor Mutable state holding the active stroke color
 * @param currentStrokeWidth Mutable state holding the active stroke width
 * @param currentToolType Mutable state holding the active drawing tool type
 * @param currentOpacity Mutable state holding the active drawing opacity
 */
suspend fun AwaitPointerEventScope.drawGestures(
    currentPath: SnapshotStateList<PointF>,
    touchSlopPx: Float,
    isDrawing: MutableState<Boolean>,
    scale: MutableState<Float>,
    canvasSize: MutableState<Size>,
    translation: MutableState<Offset>,
    undoStack: MutableState<List<List<DrawStroke>>>,
    strokes: MutableState<SnapshotStateList<DrawStroke>>,
    redoStack: MutableState<List<List<DrawStroke>>>,
    imageOffset: MutableState<Offset>,
    imageSize: MutableState<Size>,
    currentColor: MutableState<Color>,
    currentStrokeWidth: MutableState<Float>,
    currentToolType: MutableState<DrawToolType>,
    currentOpacity: MutableState<Float>
) {
    // Accepts a down that another handler already consumed, so the gesture still starts.
    val down = awaitFirstDown(requireUnconsumed = false)

    // Once set, this stays true until every finger lifts, so single-finger input after a pinch
    // never draws.
    var wasMultiTouch = false
    var dragStarted = false
    var drawingActive = false

    while (true) {
        val event = awaitPointerEvent()
        // Pointers released in this event are excluded, so lifting the last finger yields an empty
        // list.
        val pressedChanges = event.changes.filter { it.pressed }

        if (pressedChanges.isEmpty()) {
            // A stroke is committed only if drawing began, so a tap within the slop adds no
            // stroke.
            if (drawingActive) {
                isDrawing.value = false
                commitStroke(
                    currentPath,
                    imageSize,
                    strokes,
                    currentColor,
                    currentStrokeWidth,
                    currentToolType,
                    currentOpacity
                )
            }
            break
        }

        if (pressedChanges.size > 1) {
            // A second finger mid-stroke discards the partial path instead of committing it.
            if (drawingActive) {
                isDrawing.value = false
                currentPath.clear()
                drawingActive = false
            }

            val zoom = event.calculateZoom()
            val pan = event.calculatePan()

            // Only pointers that moved are consumed, which keeps other consumption-aware handlers
            // from acting on them.
            event.changes.forEach { change ->
                if (change.positionChanged()) {
                    change.consume()
                }
            }

            // Example: scale 4 with zoom 1.5 gives 6, which is clamped to 5.
            scale.value = (scale.value * zoom).coerceIn(1f, 5f)

            // This uses the already-clamped scale. Example: width 1000 at scale 3 gives maxX 1000,
            // which is half of the 2000 extra pixels.
            val maxX = (scale.value - 1f) * canvasSize.value.width / 2
            val maxY = (scale.value - 1f) * canvasSize.value.height / 2
            // Pan is multiplied by scale, so a 10px finger move at 2x shifts the canvas by 20px.
            translation.value = Offset(
                x = (translation.value.x + pan.x * scale.value).coerceIn(-maxX, maxX),
                y = (translation.value.y + pan.y * scale.value).coerceIn(-maxY, maxY)
            )
            wasMultiTouch = true
        } else if (!wasMultiTouch) {
            val change = pressedChanges.first()

            if (!dragStarted) {
                // Distance is measured from the original down position, not from the previous
                // event.
                val dragDistance = (change.position - down.position).getDistance()
                if (dragDistance > touchSlopPx) {
                    dragStarted = true
                }
            }

            if (dragStarted && change.positionChanged()) {
                if (!drawingActive) {
                    isDrawing.value = true
                    // The undo snapshot is taken once per stroke, before any point is added.
                    saveStateForUndo(undoStack, strokes, redoStack)
                    currentPath.clear()
                    // The stroke starts where the finger landed, not where it crossed the slop.
                    currentPath.add(
                        normalizeToImage(down.position,
                            imageOffset.value,
                            imageSize.value
                        )
                    )
                    drawingActive = true
                }
                change.consume()
                currentPath.add(
                    normalizeToImage(change.position,
                        imageOffset.value,
                        imageSize.value
                    )
                )
            }
        }
    }
}

/**
 * Adds [panDelta] (in the zoomed layer's own pixels, hence times [scale]) to [currentTranslation],
 * clamped to half of the extra canvas size gained by zooming, as in drawGestures.
 */
internal fun calculatePan(panDelta: Offset, currentTranslation: Offset, canvasSize: Size, scale: Float): Offset {
    val maxX = (scale - 1f) * canvasSize.width / 2
    val maxY = (scale - 1f) * canvasSize.height / 2
    return Offset(
        x = (currentTranslation.x + panDelta.x * scale).coerceIn(-maxX, maxX),
        y = (currentTranslation.y + panDelta.y * scale).coerceIn(-maxY, maxY)
    )
}
