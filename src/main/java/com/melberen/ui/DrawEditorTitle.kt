package com.melberen.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.melberen.R

// Title "Draw"
internal val drawTitle: @Composable () -> Unit = { Text(stringResource(R.string.draw), color = Color.White, style = MaterialTheme.typography.titleMedium) }
