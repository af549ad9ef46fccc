/*
 * MelberenScreenPreview passes this object for picking the default destination.
 */
package com.melberen.ui

/**
 * No-op.
 */
internal object PreviewOnPickDefaultDestination : () -> Unit {
    override fun invoke() {
    }
}
