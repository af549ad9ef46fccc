/*
 * MelberenScreenPreview passes this empty object as the Home navigation callback.
 */
package com.melberen.ui

/**
 * Does nothing.
 */
internal object PreviewOnNavigateToHome : () -> Unit {
    override fun invoke() {
    }
}
