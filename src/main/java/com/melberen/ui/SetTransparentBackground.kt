/*
 * Switches the draft background to TRANSPARENT but leaves customColor in the config;
 * ConfirmFiltersEditor reports this background as null.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import com.melberen.model.BackgroundConfig
import com.melberen.model.BackgroundType

internal class SetTransparentBackground(
    private val localBgConfig: MutableState<BackgroundConfig>,
) : () -> Unit {
    override fun invoke() {
        localBgConfig.value = localBgConfig.value.copy(type = BackgroundType.TRANSPARENT)
    }
}
