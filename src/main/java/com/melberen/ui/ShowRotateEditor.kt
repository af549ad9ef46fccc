/*
 * Shows the rotate editor by setting the shared flag; calling it again changes nothing.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class ShowRotateEditor(
    private val isRotateEditorVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isRotateEditorVisible.value = true
    }
}
