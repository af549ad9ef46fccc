package com.melberen.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.melberen.R

// Title "Adjust"
internal val adjustTitle: @Composable () -> Unit = { Text(stringResource(R.string.adjust), color = Color.White, style = MaterialTheme.typography.titleMedium) }

// Reset Icon
internal val adjustResetIcon: @Composable () -> Unit = { Icon(Icons.Default.Refresh, "Reset", tint = Color.White) }

// Save Icon
internal val adjustSaveIcon: @Composable () -> Unit = { Icon(Icons.Default.Check, "Save", tint = Color.Green) }

// Cancel Icon
internal val adjustCancelIcon: @Composable () -> Unit = { Icon(Icons.Default.Close, "Cancel", tint = Color.White) }
