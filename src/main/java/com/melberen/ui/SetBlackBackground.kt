/*
 * Sets the draft background to solid black by switching its type to CUSTOM; copy keeps every other
 * field of the current config.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import com.melberen.model.BackgroundConfig
import com.melberen.model.BackgroundType

internal class SetBlackBackground(
    private val localBgConfig: MutableState<BackgroundConfig>,
) : () -> Unit {
    override fun invoke() {
        localBgConfig.value = localBgConfig.value.copy(
            type = BackgroundType.CUSTOM,
            customColor = android.graphics.Color.BLACK,
        )
    }
}
