/*
 * Stores the aspect-lock choice only; it does not recompute either size field.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class ResizeMaintainAspectChange(
    private val maintainAspect: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        maintainAspect.value = value
    }
}
