/*
 * Draws the standard close glyph with a localised description from string resources, so
 * accessibility services can announce the button.
 */
package com.melberen.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melberen.R

/** The filter dialog's close button icon. */
@Composable
internal fun FiltersEditorCloseIcon() {
    Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.close))
}
