/*
 * Renders an icon and caption inside a row for the crop control; the caption moves to edit wording
 * only while a crop is applied and its editor is hidden.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R

internal class LivePreviewCropLabel(
	private val isCropEditorVisible: Boolean,
	private val isCropApplied: Boolean,
) {
	@Composable
	internal operator fun RowScope.invoke() {
		Icon(
			imageVector = Icons.Default.Crop,
			contentDescription = null,
		)
		Spacer(Modifier.width(8.dp))
		// Because the editor flag is checked first, an open editor shows the plain crop string
		// even with a crop applied.
		Text(
			if (isCropEditorVisible) {
				stringResource(R.string.crop)
			} else if (isCropApplied) {
				stringResource(R.string.edit_crop)
			} else {
				stringResource(R.string.crop)
			},
		)
	}
}
