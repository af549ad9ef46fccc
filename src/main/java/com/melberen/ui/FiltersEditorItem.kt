/*
 * Renders one tile of a horizontal filter picker: a 64dp column holding a bordered square
 * thumbnail and a one-line label. Each entry in itemsList is either the string "BACKGROUND" or the
 * name of a ColorFilterType constant. Tapping a tile writes the entry into the shared selectedTab
 * state and, for filter entries, also rewrites the shared localColorConfig. Both states are read
 * during composition, so that write recomposes every tile and moves the highlight to the tapped
 * one.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melberen.R
import com.melberen.model.ColorFilterConfig
import com.melberen.model.ColorFilterType

@Suppress("FUNCTION_NAME")
internal class FiltersEditorItem(
    private val itemsList: List<String>,
    private val selectedTab: MutableState<String>,
    private val localColorConfig: MutableState<ColorFilterConfig>,
    private val previewUri: Uri?,
) {
    @Composable
    @Suppress("FUNCTION_NAME")
    fun LazyItemScope.Item(index: Int) {
        val item = itemsList[index]
        // Selection is matched by string equality, so duplicate entries in itemsList would all
        // highlight together.
        val isSelected = selectedTab.value == item
        Column(
            modifier =
                Modifier
                    .width(64.dp)
                    .clickable {
                        // The tab is updated for every entry, but only filter entries touch the
                        // colour config below.
                        selectedTab.value = item
                        if (item != "BACKGROUND") {
                            // valueOf throws IllegalArgumentException for any string that is not
                            // exactly a ColorFilterType constant name, so itemsList must hold only
                            // such names besides "BACKGROUND".
                            val type = ColorFilterType.valueOf(item)
                            // A CUSTOM filter starts at half strength (0.5) and every other type
                            // at full strength (1.0); choosing a filter always resets intensity,
                            // even when it is re-tapped.
                            val intensity = if (type == ColorFilterType.CUSTOM) 0.5f else 1.0f
                            // copy keeps all other fields of the current config and replaces only
                            // type and intensity.
                            localColorConfig.value =
                                localColorConfig.value.copy(
                                    type = type,
                                    intensity = intensity,
                                )
                        }
                    },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The selected tile gets a 3dp primary-coloured border and the others a 1dp outline
            // border; clipping and border share the same 8dp corner radius.
            Box(
                modifier =
                    Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(
                            width = if (isSelected) 3.dp else 1.dp,
                            color =
                                if (isSelected) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.outline
                                },
                            shape = RoundedCornerShape(8.dp),
                        ).background(
                            if (item == "BACKGROUND") {
                                MaterialTheme.colorScheme.surfaceVariant
                            } else {
                                Color.Transparent
                            },
                        ),
                contentAlignment = Alignment.Center,
            ) {
                if (item == "BACKGROUND") {
                    // 4x4 checkerboard marks the background option
                    val squareColor1 = Color.LightGray.copy(alpha = 0.5f)
                    val squareColor2 = Color.Gray.copy(alpha = 0.3f)
                    Canvas(modifier = Modifier.size(24.dp).clip(RoundedCornerShape(4.dp))) {
                        // With the 24dp canvas each square is 6dp; for example row 1, col 2 gives
                        // (1+2)%2 = 1, so it uses squareColor2.
                        val squareSize = size.width / 4
                        for (row in 0 until 4) {
                            for (col in 0 until 4) {
                                val color =
                                    if ((row + col) % 2 == 0) {
                                        squareColor1
                                    } else {
                                        squareColor2
                                    }
                                drawRect(
                                    color = color,
                                    topLeft = Offset(col * squareSize, row * squareSize),
                                    size = Size(squareSize, squareSize),
                                )
                            }
                        }
                    }
                } else {
                    val type = ColorFilterType.valueOf(item)
                    // The thumbnail is the user's image when previewUri is set, otherwise the
                    // launcher drawable, cropped to fill the tile.
                    AsyncImage(
                        model = previewUri ?: R.drawable.ic_launcher,
                        contentDescription = item,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilterConfig(type).toComposeColorFilter(),
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Known entries map to localized strings; "NONE" shows the generic default label
            // instead of a filter name.
            val labelText =
                when (item) {
                    "BACKGROUND" -> stringResource(R.string.filter_background)
                    "NONE" -> stringResource(R.string.default_text)
                    "WARM" -> stringResource(R.string.filter_warm)
                    "COOL" -> stringResource(R.string.filter_cool)
                    "VINTAGE" -> stringResource(R.string.filter_vintage)
                    "SEPIA" -> stringResource(R.string.filter_sepia)
                    "GRAYSCALE" -> stringResource(R.string.filter_grayscale)
                    "CUSTOM" -> stringResource(R.string.filter_custom)
                    else ->
                        item.lowercase().replaceFirstChar { char -> char.uppercase() }
                }
            // The label is limited to one line so that tiles in the row keep the same height.
            Text(
                text = labelText,
                color =
                    if (isSelected) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}
