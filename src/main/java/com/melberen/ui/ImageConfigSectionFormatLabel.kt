/*
 * Composable callable that shows one output format as a Text, whose wording comes from
 * formatDisplayLabel given that format and the default format label.
 */
package com.melberen.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.melberen.model.ImageOutputFormat

internal class ImageConfigSectionFormatLabel(
    private val value: ImageOutputFormat,
    private val defaultFormatLabel: String
) {
    @Composable
    operator fun invoke() {
        Text(
            text = formatDisplayLabel(
                format = value,
                defaultFormatLabel = defaultFormatLabel
            )
        )
    }
}
