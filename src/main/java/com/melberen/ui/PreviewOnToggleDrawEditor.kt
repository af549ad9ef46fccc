/*
 * Invoking this object runs no code, and it keeps no state between calls.
 */
package com.melberen.ui

internal object PreviewOnToggleDrawEditor : () -> Unit {
    override fun invoke() {
    }
}
