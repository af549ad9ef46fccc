/*
 * Passes each edited string to updateItem for this item's id, wrapped as a TextChangeUpdate.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class TextChangeHandler(private val item: EditableText, private val items: MutableState<List<EditableText>>) : (String) -> Unit {
    override fun invoke(newText: String): Unit = items.updateItem(item.id, TextChangeUpdate(newText))
}
