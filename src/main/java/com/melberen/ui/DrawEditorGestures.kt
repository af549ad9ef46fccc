/*
 * Turns each single-pointer gesture into a pan of the canvas, a tap or a freehand stroke. It reads
 * and writes the editor's shared state objects. Points are stored normalized to the image
 * rectangle and appended to currentPath, and the path is committed to strokes when the gesture
 * ends. With the PAN tool, movement past the touch slop moves translation through calculatePan.
 * Any other tool records a point on every pointer event, and a second finger ends the gesture.
 * isDrawing is cleared after every gesture, whichever way it ended.
 */
package com.melberen.ui

import android.graphics.PointF
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import com.melberen.model.DrawStroke
import com.melberen.model.DrawToolType

suspend fun PointerInputScope.drawEditorGestures(
    currentPath: SnapshotStateList<PointF>,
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
    // The slop distance is converted once per call, so it is 8 dp at the current screen density.
    val touchSlopPx = 8.dp.toPx()
    awaitEachGesture {
        // requireUnconsumed = false lets a gesture start even when another handler has already
        // consumed the down event.
        val down = awaitFirstDown(requireUnconsumed = false)

        // This is never reassigned, so the slop distance is always measured from the original
        // touch-down point.
        var startPanPos = down.position
        var isPanning = false
        var isDrawingScope = false

        // Wait to see if it's a pan, multi-touch, or just a potential draw
        while (true) {
            val event = awaitPointerEvent()
            val anyPressed = event.changes.any { it.pressed }
            // Every pointer is up. If neither a pan nor a stroke started, the down position is
            // recorded, so a plain tap still leaves a point.
            if (!anyPressed) {
                // One finger lifted before slop was exceeded => Tap
                if (!isPanning && !isDrawingScope) {
                    // A tap records the down position as a one-point stroke regardless of the
                    // selected tool.
                    isDrawingScope = true
                    isDrawing.value = true
                    val localPos = down.position
                    // Normalization example: with the image at offset (100, 50) and size 400×300,
                    // a touch at (300, 200) gives (0.5, 0.5). coerceIn clamps touches outside the
                    // image to its edge.
                    val normX = ((localPos.x - imageOffset.value.x) / imageSize.value.width).coerceIn(0f, 1f)
                    val normY = ((localPos.y - imageOffset.value.y) / imageSize.value.height).coerceIn(0f, 1f)
                    currentPath.add(PointF(normX, normY))
                }
                break
            }

            // If a changes list has more than 1 pressed touch, it's a multi-touch transform
            val pressedChanges = event.changes.filter { it.pressed }
            // A second pressed pointer ends the loop. Any stroke begun before that is still
            // committed below.
            if (pressedChanges.size > 1) {
                // Multi-touch is not handled by this gesture
                break
            }

            val change = pressedChanges.firstOrNull() ?: break
            val movedDist = (change.position - startPanPos).getDistance()
            // Panning starts only once the finger is more than touchSlopPx from the down point
            // with the PAN tool selected. The drag is applied as the per-event delta, not the
            // total distance.
            if (movedDist > touchSlopPx && currentToolType.value == DrawToolType.PAN) {
                isPanning = true
                isDrawingScope = false
                val panDelta = change.position - change.previousPosition
                translation.value = calculatePan(
                    panDelta = panDelta,
                    currentTranslation = translation.value,
                    canvasSize = canvasSize.value,
                    scale = scale.value
                )
                change.consume()
            } else if (isPanning && currentToolType.value == DrawToolType.PAN) {
                // This branch keeps panning after the finger moves back within the slop radius of
                // the start point.
                val change = event.changes.firstOrNull() ?: continue
                val panDelta = change.position - change.previousPosition
                translation.value = calculatePan(
                    panDelta = panDelta,
                    currentTranslation = translation.value,
                    canvasSize = canvasSize.value,
                    scale = scale.value
                )
                change.consume()
            } else if ((isDrawingScope || currentToolType.value != DrawToolType.PAN) && !isPanning) {
                // Non-PAN tools have no slop threshold, so drawing starts with the first pointer
                // event after the down.
                isDrawingScope = true
                isDrawing.value = true
                val change = event.changes.firstOrNull() ?: continue
                val localPos = change.position
                val relX = ((localPos.x - imageOffset.value.x) / imageSize.value.width).coerceIn(0f, 1f)
                val relY = ((localPos.y - imageOffset.value.y) / imageSize.value.height).coerceIn(0f, 1f)
                currentPath.add(PointF(relX, relY))
                change.consume()
            }
        }

        // End of gesture
        if (isDrawingScope) {
            // The image dimensions are floored at 1 before they are passed to the commit step,
            // which also receives the undo and redo stacks.
            commitStrokeIfNeeded(
                currentPath,
                undoStack,
                strokes,
                redoStack,
                currentColor.value,
                currentToolType.value,
                currentOpacity.value,
                currentStrokeWidth.value,
                imageSize.value.width.coerceAtLeast(1f),
                imageSize.value.height.coerceAtLeast(1f)
            )
        }
        // isDrawing is reset here even when no stroke was committed, so the live path stops being
        // drawn.
        isDrawing.value = false
    }
}
