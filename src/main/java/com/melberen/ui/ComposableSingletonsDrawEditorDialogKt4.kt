package com.melberen.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color

// 3. Cancel Icon
internal val drawLambda3: @androidx.compose.runtime.Composable () -> kotlin.Unit = { Icon(Icons.Default.Close, "Cancel", tint = Color.White) }
