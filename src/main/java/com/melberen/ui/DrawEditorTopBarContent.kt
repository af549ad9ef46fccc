/*
 * Builds the drawing editor's top bar with a confirm and a close action over state holders owned
 * by the caller. Confirm reads the current strokes, color, width, tool and opacity, packs them
 * into a DrawConfig, and passes it to onDrawConfigChange before calling onDismiss, so the caller
 * gets the config before the editor closes. Close only calls onDismiss, so no config is reported.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.melberen.model.DrawConfig
import com.melberen.model.DrawStroke
import com.melberen.model.DrawToolType

@Composable
private fun DrawEditorTopBarContent(
    title: @Composable () -> Unit,
    onDrawConfigChange: (DrawConfig) -> Unit,
    onDismiss: () -> Unit,
    strokes: MutableState<SnapshotStateList<DrawStroke>>,
    currentColor: MutableState<Color>,
    currentStrokeWidth: MutableState<Float>,
    currentToolType: MutableState<DrawToolType>,
    currentOpacity: MutableState<Float>,
) {
    // strokes.value.toList() puts a shallow copy of the list into the config, so later additions
    // or removals on the live list do not change it. The color is stored as an ARGB Int via
    // toArgb(). The bar is black at 0.9 alpha with white title text, and statusBarsPadding keeps
    // it below the status bar.
    TopAppBar(
        title = title,
        modifier = Modifier.statusBarsPadding(),
        actions = {
            IconButton(
                onClick = {
                    val config = DrawConfig(
                        strokes = strokes.value.toList(),
                        color = currentColor.value.toArgb(),
                        strokeWidth = currentStrokeWidth.value,
                        toolType = currentToolType.value,
                        opacity = currentOpacity.value
                    )
                    onDrawConfigChange(config)
                    onDismiss()
                },
                content = { Icon(Icons.Filled.Check, contentDescription = null) }
            )

            IconButton(
                onClick = onDismiss,
                content = { Icon(Icons.Filled.Close, contentDescription = null) }
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Black.copy(alpha = 0.9f),
            titleContentColor = Color.White
        )
    )
}
