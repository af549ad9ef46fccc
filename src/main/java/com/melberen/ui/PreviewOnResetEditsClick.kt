/*
 * An empty no-argument callback object, so calling invoke changes no state.
 */
package com.melberen.ui

internal object PreviewOnResetEditsClick : () -> Unit {
    override fun invoke() {
    }
}
