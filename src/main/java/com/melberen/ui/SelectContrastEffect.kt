/*
 * Click callback that marks contrast as the selected effect by overwriting the shared AdjustEffect
 * state.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

private class SelectContrastEffect(
    private val selectedEffectState: MutableState<AdjustEffect>
) : () -> Unit {

    override fun invoke() {
        selectedEffectState.value = AdjustEffect.CONTRAST
    }
}
