package com.melberen.ui

/**
 * No-op callback that takes no arguments.
 */
internal object PreviewOnClearDestination : () -> Unit {
    override fun invoke() {
    }
}
