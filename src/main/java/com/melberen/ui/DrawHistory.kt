package com.melberen.ui

import android.graphics.PointF
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.melberen.model.DrawStroke
import com.melberen.model.DrawToolType
import kotlin.math.max

// Stroke history shared by the draw pieces (DrawEditorDialog keeps its own local versions). Each
// history entry is a full copy of the stroke list; the parameter order is each caller's.

/** Pushes a copy of the strokes onto the undo stack; a new edit empties the redo stack. */
internal fun saveStateForUndo(
    undoStack: MutableState<List<List<DrawStroke>>>,
    strokes: MutableState<SnapshotStateList<DrawStroke>>,
    redoStack: MutableState<List<List<DrawStroke>>>,
) {
    undoStack.value = undoStack.value.plusElement(strokes.value.toList())
    redoStack.value = emptyList()
}

internal fun handleUndo(
    undoStack: MutableState<List<List<DrawStroke>>>,
    redoStack: MutableState<List<List<DrawStroke>>>,
    strokes: MutableState<SnapshotStateList<DrawStroke>>,
) = restoreLast(undoStack, redoStack, strokes)

internal fun handleRedo(
    redoStack: MutableState<List<List<DrawStroke>>>,
    undoStack: MutableState<List<List<DrawStroke>>>,
    strokes: MutableState<SnapshotStateList<DrawStroke>>,
) = restoreLast(redoStack, undoStack, strokes)

/** Undo and redo alike: the newest snapshot of [from] replaces the strokes, whose copy goes onto [to]. */
private fun restoreLast(
    from: MutableState<List<List<DrawStroke>>>,
    to: MutableState<List<List<DrawStroke>>>,
    strokes: MutableState<SnapshotStateList<DrawStroke>>,
) {
    if (from.value.isEmpty()) return
    val last = from.value.last()
    from.value = from.value.dropLast(1)
    to.value = to.value.plusElement(strokes.value.toList())
    strokes.value.clear()
    strokes.value.addAll(last)
}

/** Clear can be undone: the snapshot is taken even for an empty canvas. */
internal fun handleClearAll(
    undoStack: MutableState<List<List<DrawStroke>>>,
    strokes: MutableState<SnapshotStateList<DrawStroke>>,
    redoStack: MutableState<List<List<DrawStroke>>>,
) {
    saveStateForUndo(undoStack, strokes, redoStack)
    strokes.value.clear()
}

/**
 * Adds [currentPath] as a stroke and empties it. The width is also stored relative to the image's
 * longer displayed side (floor 1), so the stroke keeps its size at any display size.
 */
internal fun commitStroke(
    currentPath: SnapshotStateList<PointF>,
    imageSize: MutableState<Size>,
    strokes: MutableState<SnapshotStateList<DrawStroke>>,
    currentColor: MutableState<Color>,
    currentStrokeWidth: MutableState<Float>,
    currentToolType: MutableState<DrawToolType>,
    currentOpacity: MutableState<Float>,
) {
    if (currentPath.isEmpty()) return
    val widthFraction = currentStrokeWidth.value / max(imageSize.value.width, imageSize.value.height).coerceAtLeast(1f)
    strokes.value.add(
        DrawStroke(
            currentPath.toList(), currentColor.value.toArgb(), currentStrokeWidth.value, widthFraction,
            currentToolType.value, currentOpacity.value,
        )
    )
    currentPath.clear()
}

/** Like [commitStroke], for a caller that has not yet saved the undo state: only a non-empty path. */
internal fun commitStrokeIfNeeded(
    currentPath: SnapshotStateList<PointF>,
    undoStack: MutableState<List<List<DrawStroke>>>,
    strokes: MutableState<SnapshotStateList<DrawStroke>>,
    redoStack: MutableState<List<List<DrawStroke>>>,
    color: Color,
    toolType: DrawToolType,
    opacity: Float,
    strokeWidth: Float,
    imageWidth: Float,
    imageHeight: Float,
) {
    if (currentPath.isEmpty()) return
    saveStateForUndo(undoStack, strokes, redoStack)
    strokes.value.add(
        DrawStroke(currentPath.toList(), color.toArgb(), strokeWidth, strokeWidth / max(imageWidth, imageHeight), toolType, opacity)
    )
    currentPath.clear()
}
