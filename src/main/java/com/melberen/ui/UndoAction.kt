package com.melberen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.melberen.model.DrawStroke

/**
 * Callback that undoes the last drawing action.
 *
 * @param undoStack Mutable state holding a stack of previous stroke snapshots
 * @param redoStack Mutable state holding a stack of undone stroke snapshots for redo
 * @param strokes Mutable state holding the current list of draw strokes on the canvas
 */
class UndoAction(
    private val undoStack: MutableState<List<List<DrawStroke>>>,
    private val redoStack: MutableState<List<List<DrawStroke>>>,
    private val strokes: MutableState<SnapshotStateList<DrawStroke>>
) : () -> Unit {
    override fun invoke() {
        // The undo stack goes first here, the reverse of RedoAction's call; both stacks share one
        // type, so swapping them would still compile.
        handleUndo(undoStack, redoStack, strokes)
    }
}
