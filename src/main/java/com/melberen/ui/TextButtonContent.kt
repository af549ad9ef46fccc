/*
 * Builds the Text toggle button's row content: a text-fields icon, an 8 dp gap, then a label
 * chosen from the two flags fixed at construction. The label shows the edit-text string only when
 * text is applied and the editor is closed. Otherwise it shows the text label string.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R

/** Content for Text toggle button. */
internal class TextButtonContent(
    private val isTextEditorVisible: Boolean,
    private val isTextApplied: Boolean
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        Icon(Icons.Default.TextFields, null)
        Spacer(Modifier.width(8.dp))
        Text(
            when {
                // The visible editor is checked first, so when both flags are true the label is
                // text_label, not edit_text.
                isTextEditorVisible -> stringResource(R.string.text_label)
                isTextApplied -> stringResource(R.string.edit_text)
                else -> stringResource(R.string.text_label)
            }
        )
    }
}
