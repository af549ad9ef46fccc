/*
 * Renders the icon and caption inside a row for the adjust control, choosing the caption from two
 * flags so it switches to edit wording once an adjustment exists and its editor is closed.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R

internal class LivePreviewAdjustLabel(
	private val isAdjustEditorVisible: Boolean,
	private val isAdjustApplied: Boolean,
) {
	@Composable
	internal operator fun RowScope.invoke() {
		Icon(
			imageVector = Icons.Default.Tune,
			contentDescription = null,
		)
		Spacer(Modifier.width(8.dp))
		// The flags are checked in order, so a visible editor wins: both flags true still shows
		// the plain adjust string.
		Text(
			if (isAdjustEditorVisible) {
				stringResource(R.string.adjust)
			} else if (isAdjustApplied) {
				stringResource(R.string.edit_adjust)
			} else {
				stringResource(R.string.adjust)
			},
		)
	}
}
