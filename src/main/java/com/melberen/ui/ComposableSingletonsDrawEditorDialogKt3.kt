package com.melberen.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color

// 2. Save Icon
internal val drawLambda2: @androidx.compose.runtime.Composable () -> kotlin.Unit = { Icon(Icons.Default.Check, "Save", tint = Color.Green) }
