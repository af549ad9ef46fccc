/*
 * Renders an adjustment panel for six image effects: a row of tiles, one per effect, and below it
 * the selected effect's label, a signed percentage readout and a slider. Each effect's value and
 * the current selection live in caller-owned MutableState objects. Tiles write the selection, and
 * the slider writes the selected effect's value. Reading those states here makes the panel
 * recompose when they change. Each AdjustEffectUi bundles an effect's label, icon, current value,
 * selection flag and callbacks, so the tile row and the slider area work from one shared list.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Brightness3
import androidx.compose.material.icons.filled.Brightness5
import androidx.compose.material.icons.filled.InvertColors
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.Thermostat
import androidx.compose.material.icons.filled.Tonality
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R

/**
 * Must be called inside a ColumnScope. The slider spans -100 to 100, so the caller's value states
 * are read and written on that scale.
 */
@Composable
internal fun ColumnScope.AdjustEffectsContent(
    brightness: MutableState<Float>,
    selectedEffect: MutableState<AdjustEffect>,
    contrast: MutableState<Float>,
    saturation: MutableState<Float>,
    warmth: MutableState<Float>,
    shadows: MutableState<Float>,
    highlights: MutableState<Float>
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The list is rebuilt on every recomposition from the states' current values. Each entry's
        // selected flag comes from comparing selectedEffect with that entry's effect, so at most
        // one entry is selected.
        val effects = listOf(
            AdjustEffectUi(
                label = stringResource(R.string.brightness),
                icon = Icons.Default.Brightness5,
                value = brightness.value,
                onValueChange = { brightness.value = it },
                selected = selectedEffect.value == AdjustEffect.BRIGHTNESS,
                onClick = { selectedEffect.value = AdjustEffect.BRIGHTNESS }
            ),
            AdjustEffectUi(
                label = stringResource(R.string.contrast),
                icon = Icons.Default.Tonality,
                value = contrast.value,
                onValueChange = { contrast.value = it },
                selected = selectedEffect.value == AdjustEffect.CONTRAST,
                onClick = { selectedEffect.value = AdjustEffect.CONTRAST }
            ),
            AdjustEffectUi(
                label = stringResource(R.string.saturation),
                icon = Icons.Default.InvertColors,
                value = saturation.value,
                onValueChange = { saturation.value = it },
                selected = selectedEffect.value == AdjustEffect.SATURATION,
                onClick = { selectedEffect.value = AdjustEffect.SATURATION }
            ),
            AdjustEffectUi(
                label = stringResource(R.string.warmth),
                icon = Icons.Default.Thermostat,
                value = warmth.value,
                onValueChange = { warmth.value = it },
                selected = selectedEffect.value == AdjustEffect.WARMTH,
                onClick = { selectedEffect.value = AdjustEffect.WARMTH }
            ),
            AdjustEffectUi(
                label = stringResource(R.string.shadows),
                icon = Icons.Default.Brightness3,
                value = shadows.value,
                onValueChange = { shadows.value = it },
                selected = selectedEffect.value == AdjustEffect.SHADOWS,
                onClick = { selectedEffect.value = AdjustEffect.SHADOWS }
            ),
            AdjustEffectUi(
                label = stringResource(R.string.highlights),
                icon = Icons.Default.LightMode,
                value = highlights.value,
                onValueChange = { highlights.value = it },
                selected = selectedEffect.value == AdjustEffect.HIGHLIGHTS,
                onClick = { selectedEffect.value = AdjustEffect.HIGHLIGHTS }
            )
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Every tile gets weight(1f), so the six tiles share the row width equally after the
            // 8dp gaps.
            effects.forEach { effect ->
                AdjustEffectTile(
                    label = effect.label,
                    icon = effect.icon,
                    value = effect.value,
                    selected = effect.selected,
                    onClick = effect.onClick,
                    modifier = Modifier.weight(1f)
                )
            }
        }

        // first throws NoSuchElementException when no entry is selected, which happens if
        // selectedEffect holds a value other than the six listed above.
        val selectedUi = effects.first { it.selected }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = selectedUi.label,
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )
            // The weighted spacer takes up the leftover width, pushing the percentage text to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            // "%+.0f" rounds to a whole number and always prints a sign. For example, 12.6 shows
            // as "+13%", -4.2 as "-4%" and 0 as "+0%". String.format uses the default locale.
            Text(
                text = "${String.format("%+.0f", selectedUi.value)}%",
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // onValueChange is the lambda captured for the selected entry, so dragging writes only
        // that effect's state. Tapping another tile switches which state the slider reads and
        // edits.
        Slider(
            value = selectedUi.value,
            onValueChange = selectedUi.onValueChange,
            valueRange = -100f..100f
        )
    }
}
