/*
 * Fills a dropdown column with one menu item per output format, in formatOptions order. Each item
 * gets a click handler built from that format, the change callback, the expanded state and the
 * config as it stands at composition.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.melberen.R
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.ImageOutputFormat

@Composable
internal fun ColumnScope.ImageFormatDropdownContent(
  formatOptions: List<ImageOutputFormat>,
  defaultFormatLabel: String,
  onConfigChange: (ImageCompressionConfig) -> Unit,
  config: ImageCompressionConfig,
  expanded: MutableState<Boolean>,
) {
  // An empty formatOptions list yields an empty menu.
  formatOptions.forEach { format ->
    DropdownMenuItem(
      text = {
        Text(text = if (format == ImageOutputFormat.PNG) {
          // Only PNG gets a formatted resource string with defaultFormatLabel inserted. Every
          // other format shows its displayName.
          stringResource(R.string.label_format_png_default, defaultFormatLabel)
        } else {
          format.displayName
        })
      },
      onClick = ImageConfigSectionFormatSelect(format, onConfigChange, expanded, config)::invoke,
    )
  }
}
