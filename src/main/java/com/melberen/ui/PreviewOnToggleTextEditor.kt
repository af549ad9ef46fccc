/*
 * An object implementing () -> Unit whose invoke does nothing at all.
 */
package com.melberen.ui

internal object PreviewOnToggleTextEditor : () -> Unit {
    override fun invoke() {
    }
}
