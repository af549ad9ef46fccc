/*
 * MelberenScreenPreview passes this empty object as its compress callback.
 */
package com.melberen.ui

/**
 * Zero-argument no-op.
 */
internal object PreviewOnCompressClick : () -> Unit {
    override fun invoke() {
    }
}
