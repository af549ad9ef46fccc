package com.melberen.ui

/**
 * Does nothing when called.
 */
internal object PreviewOnToggleCropEditor : () -> Unit {
    override fun invoke() {
    }
}
