/*
 * Callable that closes a dropdown by setting the shared expanded state to false.
 */
package com.melberen.ui

import androidx.compose.runtime.MutableState

internal class ImageConfigSectionCollapse(
    private val expanded: MutableState<Boolean>
) {
    operator fun invoke() {
        expanded.value = false
    }
}
