/*
 * Renders the editing panel for the selected item as a full-width, nearly opaque black box whose
 * content comes from TextEditorBoxContent.
 */
package com.melberen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class TextEditorBox(private val selectedItem: EditableText, private val items: MutableState<List<EditableText>>, private val selectedId: MutableState<Int?>) : @Composable () -> Unit {
    /**
     * The padding comes before the background, so the black fill is drawn inside the
     * navigation-bar and keyboard insets. Because propagateMinConstraints is false, the content is
     * not forced up to the box's minimum size.
     */
    @Composable
    override fun invoke(): Unit = BoxWithConstraints(Modifier.fillMaxWidth().navigationBarsPadding().imePadding().background(Color.Black.copy(alpha = 0.9f)), propagateMinConstraints = false, content = { TextEditorBoxContent(selectedItem, items, selectedId) })
}
