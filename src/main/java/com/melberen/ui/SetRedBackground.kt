/*
 * Sets the draft background to solid red with type CUSTOM; assigning a new copied value to the
 * state, not mutating it, lets Compose observe the change.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState
import com.melberen.model.BackgroundConfig
import com.melberen.model.BackgroundType

internal class SetRedBackground(
    private val localBgConfig: MutableState<BackgroundConfig>,
) : () -> Unit {
    override fun invoke() {
        localBgConfig.value = localBgConfig.value.copy(
            type = BackgroundType.CUSTOM,
            customColor = android.graphics.Color.RED,
        )
    }
}
