package com.melberen.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Save Icon
internal val drawSaveIcon: @Composable () -> Unit = { Icon(Icons.Default.Check, "Save", tint = Color.Green) }
