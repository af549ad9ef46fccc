package com.melberen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.melberen.model.DrawStroke

/**
 * Callback that redoes a previously undone drawing action.
 *
 * @param redoStack Mutable state holding a stack of undone stroke snapshots
 * @param undoStack Mutable state holding a stack of previous stroke snapshots for undo
 * @param strokes Mutable state holding the current list of draw strokes on the canvas
 */
class RedoAction(
    private val redoStack: MutableState<List<List<DrawStroke>>>,
    private val undoStack: MutableState<List<List<DrawStroke>>>,
    private val strokes: MutableState<SnapshotStateList<DrawStroke>>
) : () -> Unit {
    override fun invoke() {
        // The redo stack goes first here, the reverse of UndoAction's call; both stacks share one
        // type, so swapping them would still compile.
        handleRedo(redoStack, undoStack, strokes)
    }
}
