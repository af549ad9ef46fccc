/*
 * Click callback object that selects the shadows adjustment in the shared state.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class SelectShadowsAction(
    private val selectedEffect: MutableState<AdjustEffect>,
) : () -> Unit {
    override fun invoke() {
        selectedEffect.value = AdjustEffect.SHADOWS
    }
}
