package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.melberen.model.ColorFilterConfig
import com.melberen.model.ColorFilterType

internal class FiltersEditorTabsScope(
    private val filterTypes: List<ColorFilterType>,
    private val selectedTab: MutableState<String>,
    private val localColorConfig: MutableState<ColorFilterConfig>,
    private val previewUri: Uri?,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // The background tab sits right after the custom filter tab, or last if there is none
        val tabNames = filterTypes.map { it.name }.toMutableList().apply {
            // Matching is by enum name, so renaming the CUSTOM constant silently moves BACKGROUND
            // to the end.
            val customIdx = indexOf("CUSTOM")
            if (customIdx != -1) add(customIdx + 1, "BACKGROUND") else add("BACKGROUND")
        }

        // The item count must equal the list size passed to FiltersEditorItem, or indexing
        // breaks.
        lazyRow.items(
            tabNames.size,
            itemContent = { index -> with(FiltersEditorItem(tabNames, selectedTab, localColorConfig, previewUri)) { Item(index) } }
        )
    }
}
