package com.melberen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.melberen.model.DrawStroke

/**
 * Callback that clears all strokes from the drawing canvas.
 *
 * @param undoStack Mutable state holding a stack of previous stroke snapshots
 * @param strokes Mutable state holding the current list of draw strokes on the canvas
 * @param redoStack Mutable state holding a stack of undone stroke snapshots
 */
class ClearAllAction(
    private val undoStack: MutableState<List<List<DrawStroke>>>,
    private val strokes: MutableState<SnapshotStateList<DrawStroke>>,
    private val redoStack: MutableState<List<List<DrawStroke>>>
) : () -> Unit {
    override fun invoke() {
        // Strokes sits between the two stacks here, unlike the undo and redo callbacks; the stacks
        // share a type, so swapping them would still compile.
        handleClearAll(undoStack, strokes, redoStack)
    }
}
