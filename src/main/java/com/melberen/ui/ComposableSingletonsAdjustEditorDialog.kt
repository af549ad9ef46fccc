package com.melberen.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.melberen.R

// 1. Title "Adjust"
internal val adjustLambda1: @androidx.compose.runtime.Composable () -> Unit = { Text(stringResource(R.string.adjust), color = Color.White, style = MaterialTheme.typography.titleMedium) }

// 2. Reset Icon
internal val adjustLambda2: @androidx.compose.runtime.Composable () -> Unit = { Icon(Icons.Default.Refresh, "Reset", tint = Color.White) }

// 3. Save Icon
internal val adjustLambda3: @androidx.compose.runtime.Composable () -> Unit = { Icon(Icons.Default.Check, "Save", tint = Color.Green) }

// 4. Cancel Icon
internal val adjustLambda4: @androidx.compose.runtime.Composable () -> Unit = { Icon(Icons.Default.Close, "Cancel", tint = Color.White) }
