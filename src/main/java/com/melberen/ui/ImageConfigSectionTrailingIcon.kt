/*
 * Composable callable that draws the standard exposed dropdown arrow, reading the shared expanded
 * state so the icon reflects whether the menu is open.
 */
package com.melberen.ui

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ImageConfigSectionTrailingIcon(
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = expanded.value
        )
    }
}
