/*
 * Fills a lazy row with one circular swatch per palette colour and rings the swatch whose colour
 * equals the selected config's colour. The class itself is the row's content lambda: invoke
 * receives the LazyListScope and builds one clickable Box for each colour. Each Box's click
 * handler is a SelectColorClick that holds the colour and both shared states, so tapping a swatch
 * changes state only through that handler.
 */
package com.melberen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melberen.model.TextOverlayConfig

// A fixed palette of twenty swatches, with white and black first.
internal val editableTextColorPalette = listOf(
    Color.White, Color.Black, Color(0xFFF44336), Color(0xFFE91E63),
    Color(0xFF9C27B0), Color(0xFF673AB7), Color(0xFF3F51B5),
    Color(0xFF2196F3), Color(0xFF03A9F4), Color(0xFF00BCD4),
    Color(0xFF009688), Color(0xFF4CAF50), Color(0xFF8BC34A),
    Color(0xFFCDDC39), Color(0xFFFFEB3B), Color(0xFFFFC107),
    Color(0xFFFF9800), Color(0xFFFF5722), Color(0xFF795548),
    Color(0xFF9E9E9E),
)

internal class ColorSwatchRowContent(
    private val colorSize: Dp,
    private val selectedConfig: TextOverlayConfig,
    private val itemsState: MutableState<List<EditableText>>,
    private val selectedIdState: MutableState<Int?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val colors = editableTextColorPalette
        val size = colorSize
        val config = selectedConfig
        val items = itemsState
        val selId = selectedIdState
        // Adds one item per palette entry, in palette order, so white and black always lead the
        // row.
        lazyRow.items(colors) { color ->
            // The swatch matching the selected text's colour gets a white ring.
            val isSelected = Color(config.color) == color
            // The border draws over the filled circle: it is 2.dp on the matching swatch and 0.dp
            // on every other one.
            Box(
                modifier = Modifier.size(size).background(color, CircleShape)
                    .border(if (isSelected) 2.dp else 0.dp, Color.White, CircleShape)
                    .clickable(onClick = remember(items, color) {
                        SelectColorClick(color, selId, items)
                    })
            )
        }
    }
}
