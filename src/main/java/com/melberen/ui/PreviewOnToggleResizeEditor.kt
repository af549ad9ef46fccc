/*
 * A no-argument callback object whose every call returns at once without effect.
 */
package com.melberen.ui

internal object PreviewOnToggleResizeEditor : () -> Unit {
    override fun invoke() {
    }
}
