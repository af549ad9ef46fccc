/*
 * Draws the adjust editor's top app bar and turns its three actions into writes on six
 * caller-supplied float states plus two callbacks. The class is a composable function object, so
 * it is built with the callbacks and states and then invoked like a composable lambda. Reset
 * writes 0f into every state. Done reads the current values into an AdjustConfig, hands it to
 * onAdjustConfigChange and only then calls onDismiss. Close calls onDismiss alone and builds no
 * config.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.melberen.R
import com.melberen.model.AdjustConfig

internal class AdjustEditorTopBarContent(
    private val onAdjustConfigChange: (AdjustConfig) -> Unit,
    private val onDismiss: () -> Unit,
    private val brightnessState: MutableState<Float>,
    private val contrastState: MutableState<Float>,
    private val saturationState: MutableState<Float>,
    private val warmthState: MutableState<Float>,
    private val shadowsState: MutableState<Float>,
    private val highlightsState: MutableState<Float>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // statusBarsPadding keeps the bar clear of the system status bar; the colors give a 90%
        // opaque black container with white title text.
        TopAppBar(
            modifier = Modifier.statusBarsPadding(),
            title = { Text(text = stringResource(R.string.adjust)) },
            actions = {
                IconButton(
                    onClick = {
                        brightnessState.value = 0f
                        contrastState.value = 0f
                        saturationState.value = 0f
                        warmthState.value = 0f
                        shadowsState.value = 0f
                        highlightsState.value = 0f
                    }
                ) {
                    // This button sets all six values to 0f but calls neither callback, so the
                    // reset reaches the caller only through the shared states until Done is
                    // pressed.
                    Icon(
                        imageVector = Icons.Filled.Restore,
                        contentDescription = stringResource(R.string.reset)
                    )
                }
                IconButton(
                    onClick = {
                        val config = AdjustConfig(
                            brightness = brightnessState.value,
                            contrast = contrastState.value,
                            saturation = saturationState.value,
                            warmth = warmthState.value,
                            shadows = shadowsState.value,
                            highlights = highlightsState.value
                        )
                        onAdjustConfigChange(config)
                        onDismiss()
                    }
                ) {
                    // Values are read at click time, e.g. brightness 0.3f with the rest at 0f
                    // yields AdjustConfig(brightness = 0.3f, others 0f), delivered before
                    // onDismiss runs.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = stringResource(R.string.done)
                    )
                }
                IconButton(onClick = onDismiss) {
                    // Close passes onDismiss directly, leaving the states untouched and sending no
                    // AdjustConfig.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = stringResource(R.string.cancel)
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Black.copy(alpha = 0.9f),
                titleContentColor = Color.White
            )
        )
    }
}
