/*
 * Builds the Draw toggle button's row content: an edit icon, an 8 dp gap, then a label chosen from
 * the two flags fixed at construction. The label shows the edit-draw string only when a drawing is
 * applied and the editor is closed. In every other case it shows the draw string.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R

/** Content for Draw toggle button. */
internal class DrawButtonContent(
    private val isDrawEditorVisible: Boolean,
    private val isDrawApplied: Boolean
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        Icon(Icons.Default.Edit, null)
        Spacer(Modifier.width(8.dp))
        Text(
            when {
                // The open-editor check runs first, so when both flags are true the label is still
                // the draw string.
                isDrawEditorVisible -> stringResource(R.string.draw)
                isDrawApplied -> stringResource(R.string.edit_draw)
                else -> stringResource(R.string.draw)
            }
        )
    }
}
