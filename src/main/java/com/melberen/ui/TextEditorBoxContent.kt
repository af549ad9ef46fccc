package com.melberen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melberen.R

@Composable
private fun BoxWithConstraintsScope.TextEditorBoxContent(
    selectedItem: EditableText?,
    items: MutableState<List<EditableText>>,
    selectedId: MutableState<Int>
) {
                    // heightIn comes after both paddings, so the 320dp cap applies to the content
                    // only. The whole column can reach 320 + 16 + 56 = 392dp.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 8.dp)
                            .padding(bottom = 56.dp)
                            .heightIn(max = 320.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // With nothing selected, only the hint is shown and no controls are
                        // composed, so no update can run against a missing selection.
                        if (selectedItem == null) {
                            Text(
                                text = stringResource(R.string.tap_text_to_edit),
                                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                                color = Color.White.copy(alpha = 0.7f),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        } else {
                            // c is the snapshot taken at composition. It is used only for the
                            // labels, slider values and the selected-swatch check. Every write
                            // goes through the item in items.value instead.
                            val c = selectedItem.config

                            // ── Color swatches ─────────────────────────────────────
                            Text(
                                text = "Colors",
                                modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                                color = Color.White,
                                style = MaterialTheme.typography.labelSmall
                            )
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 4.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // A plain Box has no constraints scope, so maxWidth here is the
                                // outer BoxWithConstraintsScope's width, not this Box's width.
                                // Below 600dp the swatches are 32dp apart by 4dp; at 600dp and
                                // wider they are 40dp apart by 8dp.
                                val swatchSize = if (maxWidth < 600.dp) 32.dp else 40.dp
                                val swatchSpacing = if (maxWidth < 600.dp) 4.dp else 8.dp

                                // The row is at least 48dp tall even when the swatches are 32dp or
                                // 40dp. With CenterHorizontally, a palette that fits the width is
                                // centred, and a longer one scrolls.
                                LazyRow(
                                    modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                                    contentPadding = PaddingValues(horizontal = 2.dp),
                                    horizontalArrangement = Arrangement.spacedBy(swatchSpacing, Alignment.CenterHorizontally)
                                ) {
                                    items(editableTextColorPalette) { color ->
                                        val selected = c.textColor == color
                                        // clip comes before background and clickable, so both the
                                        // fill and the tap ripple stay inside the circle. The
                                        // selected swatch gets a 3dp solid white ring. The others
                                        // get a faint 1.5dp ring.
                                        Box(
                                            modifier = Modifier
                                                .size(swatchSize)
                                                .clip(CircleShape)
                                                .background(color)
                                                .then(
                                                    if (selected)
                                                        Modifier.border(3.dp, Color.White, CircleShape)
                                                    else
                                                        Modifier.border(1.5f.dp, Color.White.copy(alpha = 0.4f), CircleShape)
                                                )
                                                .clickable {
                                                    // selectedId.value is read when the swatch is
                                                    // tapped, not when it is composed, so the tap
                                                    // recolours whichever item is selected at that
                                                    // moment. Every item whose id matches is updated,
                                                    // and the rest are kept as they are. Assigning a new
                                                    // list to items.value is what triggers
                                                    // recomposition. Changing an item inside the old
                                                    // list would not.
                                                    items.value = items.value.map { item ->
                                                        if (item.id == selectedId.value) {
                                                            item.copy(config = item.config.copy(textColor = color))
                                                        } else item
                                                    }
                                                }
                                        )
                                    }
                                }
                            }

                            HorizontalDivider(
                                thickness = 0.5f.dp,
                                color = Color.White.copy(alpha = 0.2f)
                            )

                            // Uses the same outer width breakpoint as the swatches. Narrow screens
                            // stack the three controls and pass true to ControlRow. Wide screens
                            // put them side by side and pass false.
                            if (maxWidth < 600.dp) {
                                Column(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                                    verticalArrangement = Arrangement.spacedBy(4.dp)
                                ) {
                                    ControlRow(
                                        "Font", "%.0f".format(c.size),
                                        {
                                            // The step is applied to item.config from the current
                                            // list, not to the composed snapshot c. Two taps
                                            // before a recomposition therefore give 24 → 22 → 20
                                            // rather than 24 → 22 twice. The lower bound holds at
                                            // 20, so 21 - 2 = 19 is stored as 20.
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(size = (item.config.size - 2f).coerceAtLeast(20f)))
                                                else item
                                            }
                                        },
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // The upper bound holds at 120, so 119 + 2 = 121 is
                                                    // stored as 120.
                                                    item.copy(config = item.config.copy(size = (item.config.size + 2f).coerceAtMost(120f)))
                                                else item
                                            }
                                        },
                                        { newVal ->
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // The slider value is stored as given. The 20f..120f
                                                    // range passed to ControlRow is the only limit on
                                                    // this path.
                                                    item.copy(config = item.config.copy(size = newVal))
                                                else item
                                            }
                                        },
                                        c.size, 20f..120f, true
                                    )
                                    ControlRow(
                                        "Scale", "%.1f".format(c.scale),
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // Steps of 0.1 are clamped to 0.5, so 0.55 - 0.1 is
                                                    // stored as 0.5. Repeated float steps can pick up
                                                    // small rounding error, and the "%.1f" label rounds
                                                    // it away.
                                                    item.copy(config = item.config.copy(scale = (item.config.scale - 0.1f).coerceAtLeast(0.5f)))
                                                else item
                                            }
                                        },
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // Clamped to 5, so 4.95 + 0.1 is stored as 5.
                                                    item.copy(config = item.config.copy(scale = (item.config.scale + 0.1f).coerceAtMost(5f)))
                                                else item
                                            }
                                        },
                                        { newVal ->
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // The slider value is stored as given, within the
                                                    // 0.5f..5f range handed to ControlRow.
                                                    item.copy(config = item.config.copy(scale = newVal))
                                                else item
                                            }
                                        },
                                        c.scale, 0.5f..5f, true
                                    )
                                    ControlRow(
                                        "Rotate", "%.0f°".format(c.rotation),
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // Rotation steps by 5 degrees with no clamp on this
                                                    // path.
                                                    item.copy(config = item.config.copy(rotation = item.config.rotation - 5f))
                                                else item
                                            }
                                        },
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(rotation = item.config.rotation + 5f))
                                                else item
                                            }
                                        },
                                        { newVal ->
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    // The slider value is stored as given, within the
                                                    // 0f..360f range handed to ControlRow.
                                                    item.copy(config = item.config.copy(rotation = newVal))
                                                else item
                                            }
                                        },
                                        c.rotation, 0f..360f, true
                                    )
                                }
                            } else {
                                // Each of the three controls gets Modifier.weight(1f), so they
                                // split the row's width equally.
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    ControlRow(
                                        "Font", "%.0f".format(c.size),
                                        {
                                            // The wide layout repeats the narrow branch's Font
                                            // steps and bounds (2-point steps, 20 to 120).
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(size = (item.config.size - 2f).coerceAtLeast(20f)))
                                                else item
                                            }
                                        },
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(size = (item.config.size + 2f).coerceAtMost(120f)))
                                                else item
                                            }
                                        },
                                        { newVal ->
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(size = newVal))
                                                else item
                                            }
                                        },
                                        c.size, 20f..120f, false,
                                        Modifier.weight(1f)
                                    )
                                    ControlRow(
                                        "Scale", "%.1f".format(c.scale),
                                        {
                                            // The wide layout repeats the narrow branch's Scale
                                            // steps and bounds (0.1 steps, 0.5 to 5).
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(scale = (item.config.scale - 0.1f).coerceAtLeast(0.5f)))
                                                else item
                                            }
                                        },
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(scale = (item.config.scale + 0.1f).coerceAtMost(5f)))
                                                else item
                                            }
                                        },
                                        { newVal ->
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(scale = newVal))
                                                else item
                                            }
                                        },
                                        c.scale, 0.5f..5f, false,
                                        Modifier.weight(1f)
                                    )
                                    ControlRow(
                                        "Rotate", "%.0f°".format(c.rotation),
                                        {
                                            // The wide layout repeats the narrow branch's 5-degree
                                            // Rotate steps.
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(rotation = item.config.rotation - 5f))
                                                else item
                                            }
                                        },
                                        {
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(rotation = item.config.rotation + 5f))
                                                else item
                                            }
                                        },
                                        { newVal ->
                                            items.value = items.value.map { item ->
                                                if (item.id == selectedId.value)
                                                    item.copy(config = item.config.copy(rotation = newVal))
                                                else item
                                            }
                                        },
                                        c.rotation, 0f..360f, false,
                                        Modifier.weight(1f)
                                    )
                                }
                            }
                        }
                    }
}
