/*
 * MelberenScreenPreview passes this object as its adjust-editor toggle callback.
 */
package com.melberen.ui

/**
 * No-op callback.
 */
internal object PreviewOnToggleAdjustEditor : () -> Unit {
    override fun invoke() {
    }
}
