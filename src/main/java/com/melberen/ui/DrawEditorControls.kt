/*
 * Renders a scrollable bottom panel of drawing controls that reads and writes caller-owned state
 * holders directly instead of reporting events. The tool chips set the tool type and reset
 * opacity, and the chosen tool decides which color palette is shown. The stroke width is changed
 * by a slider and two step buttons that share the 1 to 50 range. Undo, Redo and Clear move whole
 * snapshots of the stroke list between two history lists and the live list. Every entry pushed
 * here is a full copy of the strokes at that moment.
 */
package com.melberen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Brush
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melberen.model.DrawStroke
import com.melberen.model.DrawToolType

/**
 * Every parameter is a MutableState, so the panel mutates them in place and the caller sees each
 * change. The live list is a SnapshotStateList inside a state holder, and the history buttons
 * change that list's contents rather than replacing it.
 */
@Composable
internal fun DrawEditorControls(
    currentToolType: MutableState<DrawToolType>,
    currentOpacity: MutableState<Float>,
    currentColor: MutableState<Color>,
    currentStrokeWidth: MutableState<Float>,
    undoStack: MutableState<List<List<DrawStroke>>>,
    redoStack: MutableState<List<List<DrawStroke>>>,
    strokes: MutableState<SnapshotStateList<DrawStroke>>,
) {
    // The height cap and verticalScroll work together: content taller than 400 dp scrolls inside
    // the panel instead of growing it. The inset and IME paddings come before background, so the
    // black fill sits inside the padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .background(Color.Black.copy(alpha = 0.9f))
            .heightIn(max = 400.dp) // Limit height
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Tool selection
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Choosing the pen forces opacity back to 1 but leaves currentColor unchanged, so a
            // half-alpha highlighter color stays selected until a pen swatch is tapped.
            FilterChip(
                selected = currentToolType.value == DrawToolType.PEN,
                onClick = {
                    currentToolType.value = DrawToolType.PEN
                    currentOpacity.value = 1f
                },
                label = { Icon(Icons.Default.Edit, "Pen") },
                modifier = Modifier.weight(1f),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = Color.Gray.copy(alpha = 0.3f),
                    selectedContainerColor = Color.Blue.copy(alpha = 0.5f)
                )
            )

            // Both chips take weight(1f), so they split the row width evenly. Choosing the
            // highlighter sets opacity to 0.5.
            FilterChip(
                selected = currentToolType.value == DrawToolType.HIGHLIGHTER,
                onClick = {
                    currentToolType.value = DrawToolType.HIGHLIGHTER
                    currentOpacity.value = 0.5f
                },
                label = { Icon(Icons.Default.Brush, "Highlighter") },
                modifier = Modifier.weight(1f),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = Color.Gray.copy(alpha = 0.3f),
                    selectedContainerColor = Color.Yellow.copy(alpha = 0.5f)
                )
            )

        }

        // Colors
        Text(
            text = "Colors",
            style = MaterialTheme.typography.labelSmall,
            color = Color.White,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp)
        )

        // Only one palette is shown at a time, chosen by the current tool. currentColor is passed
        // through as it is, so right after a tool switch it may match none of the swatches listed.
        if (currentToolType.value == DrawToolType.PEN) {
            ColorPickerRow(
                colors = listOf(
                    Color.Red,
                    Color.Black,
                    Color.White,
                    Color.Blue,
                    Color.Green,
                    Color.Yellow,
                    Color.Cyan,
                    Color.Magenta
                ),
                selectedColor = currentColor.value,
                onColorSelected = { currentColor.value = it }
            )
        }

        // These swatches already carry alpha 0.5, and picking one also sets currentOpacity to 0.5
        // again.
        if (currentToolType.value == DrawToolType.HIGHLIGHTER) {
            // Highlighter colors
            ColorPickerRow(
                colors = listOf(
                    Color.Yellow.copy(alpha = 0.5f),
                    Color.Green.copy(alpha = 0.5f),
                    Color.Blue.copy(alpha = 0.5f),
                    Color.Red.copy(alpha = 0.5f),
                    Color.Cyan.copy(alpha = 0.5f),
                    Color.Magenta.copy(alpha = 0.5f),
                    Color.White.copy(alpha = 0.5f),
                    Color.Black.copy(alpha = 0.5f)
                ),
                selectedColor = currentColor.value,
                onColorSelected = { currentColor.value = it; currentOpacity.value = 0.5f }
            )
        }

        HorizontalDivider(
            thickness = 0.5.dp,
            color = Color.White.copy(alpha = 0.2f)
        )

        // Stroke Width
        Text(
            text = "Stroke Width",
            style = MaterialTheme.typography.labelSmall,
            color = Color.White,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The step is one unit, clamped at the slider's lower bound. The slider can leave
            // fractional widths, so 3.6 becomes 2.6 and 1.4 becomes 1.
            IconButton(
                onClick = {
                    currentStrokeWidth.value = (currentStrokeWidth.value - 1f).coerceAtLeast(1f)
                },
                modifier = Modifier.size(36.dp)
            ) {
                Text("-", style = MaterialTheme.typography.labelSmall, color = Color.White)
            }

            // "%.0f" rounds only the label: a stored 2.6 shows as "3 px". String.format uses the
            // default locale.
            Text(
                text = String.format("%.0f px", currentStrokeWidth.value),
                style = MaterialTheme.typography.bodySmall,
                color = Color.White,
                modifier = Modifier.width(60.dp),
                textAlign = TextAlign.Center
            )

            // The slider has no steps, so it writes continuous floats anywhere in 1 to 50.
            Slider(
                value = currentStrokeWidth.value,
                onValueChange = { currentStrokeWidth.value = it },
                valueRange = 1f..50f,
                modifier = Modifier.weight(1f)
            )

            // This mirrors the minus button and is clamped at the slider's upper bound, so 49.7
            // becomes 50.
            IconButton(
                onClick = {
                    currentStrokeWidth.value = (currentStrokeWidth.value + 1f).coerceAtMost(50f)
                },
                modifier = Modifier.size(36.dp)
            ) {
                Text("+", style = MaterialTheme.typography.labelSmall, color = Color.White)
            }
        }

        HorizontalDivider(
            thickness = 0.5.dp,
            color = Color.White.copy(alpha = 0.2f)
        )

        // Undo/Redo/Clear
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Undo does nothing when the undo list is empty. Example: with undo [S1, S2] and live
            // strokes C, undo becomes [S1], C is appended to redo, and the live list is refilled
            // with S2.
            OutlinedButton(
                onClick = {
                    if (undoStack.value.isNotEmpty()) {
                        val previous = undoStack.value.last()
                        // The snapshot is read on the line above before dropLast runs. dropLast
                        // returns a new list, so assigning it to value notifies observers.
                        undoStack.value = undoStack.value.dropLast(1)
                        // toList takes a copy, so clearing the live list on the next line leaves
                        // the saved snapshot intact.
                        redoStack.value = redoStack.value.plusElement(strokes.value.toList())
                        // clear followed by addAll refills the same list instance, so anything
                        // holding strokes.value sees the restored strokes.
                        strokes.value.clear()
                        strokes.value.addAll(previous)
                    }
                },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White
                )
            ) {
                Text("Undo", style = MaterialTheme.typography.labelSmall)
            }

            // Redo mirrors Undo: it pops from redo, pushes a copy of the live strokes onto undo,
            // and refills the live list. It does nothing when the redo list is empty.
            OutlinedButton(
                onClick = {
                    if (redoStack.value.isNotEmpty()) {
                        val next = redoStack.value.last()
                        redoStack.value = redoStack.value.dropLast(1)
                        undoStack.value = undoStack.value.plusElement(strokes.value.toList())
                        strokes.value.clear()
                        strokes.value.addAll(next)
                    }
                },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White
                )
            ) {
                Text("Redo", style = MaterialTheme.typography.labelSmall)
            }

            // Clear always pushes a snapshot, even when no strokes exist, so every press adds an
            // undo entry. Undo can then restore the cleared strokes. Emptying redo drops any
            // states that were undone before.
            OutlinedButton(
                onClick = {
                    undoStack.value = undoStack.value.plusElement(strokes.value.toList())
                    strokes.value.clear()
                    redoStack.value = emptyList()
                },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.Red
                )
            ) {
                Text("Clear", style = MaterialTheme.typography.labelSmall)
            }
        }

    }
}
