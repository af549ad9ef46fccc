package com.melberen.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melberen.R

// Texts of the filter dialog's Reset, Cancel and Apply buttons.

@Composable
internal fun ResetLabel() {
    Text(stringResource(R.string.reset))
}

@Composable
internal fun CancelLabel() {
    Text(stringResource(R.string.cancel))
}

@Composable
internal fun ApplyLabel() {
    Text(stringResource(R.string.apply))
}
