package com.melberen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Clear All button content (RowScope)
internal val clearAllButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Close, "Clear"); Spacer(Modifier.width(4.dp)); Text("Clear All") }
