package com.melberen.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.melberen.R

// 1. Title "Draw"
internal val drawLambda1: @androidx.compose.runtime.Composable () -> kotlin.Unit = { Text(stringResource(R.string.draw), color = Color.White, style = MaterialTheme.typography.titleMedium) }
