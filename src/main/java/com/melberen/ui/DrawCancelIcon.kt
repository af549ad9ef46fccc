package com.melberen.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Cancel Icon
internal val drawCancelIcon: @Composable () -> Unit = { Icon(Icons.Default.Close, "Cancel", tint = Color.White) }
