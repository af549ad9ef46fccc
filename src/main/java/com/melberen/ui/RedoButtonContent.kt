package com.melberen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Redo button content (RowScope)
internal val redoButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.AutoMirrored.Default.Redo, "Redo"); Spacer(Modifier.width(4.dp)); Text("Redo") }
