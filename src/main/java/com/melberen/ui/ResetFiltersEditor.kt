/*
 * Returns the editor to its starting draft by selecting the NONE tab and replacing both configs
 * with default-constructed ones.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import com.melberen.model.BackgroundConfig
import com.melberen.model.ColorFilterConfig

internal class ResetFiltersEditor(
    private val selectedTab: MutableState<String>,
    private val localColorConfig: MutableState<ColorFilterConfig>,
    private val localBgConfig: MutableState<BackgroundConfig>,
) : () -> Unit {
    override fun invoke() {
        // The tab key is a plain string compared with tab names built from ColorFilterType names.
        selectedTab.value = "NONE"
        localColorConfig.value = ColorFilterConfig()
        localBgConfig.value = BackgroundConfig()
    }
}
