/*
 * Invoking this shared no-argument callback has no effect beyond returning Unit.
 */
package com.melberen.ui

internal object PreviewOnClearSelection : () -> Unit {
    override fun invoke() {
    }
}
