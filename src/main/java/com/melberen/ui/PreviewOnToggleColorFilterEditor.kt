/*
 * A singleton no-argument callback whose invoke is empty, so calls do nothing.
 */
package com.melberen.ui

internal object PreviewOnToggleColorFilterEditor : () -> Unit {
    override fun invoke() {
    }
}
