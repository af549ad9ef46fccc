/*
 * One shared instance of a () -> Unit callback whose invoke does nothing.
 */
package com.melberen.ui

internal object PreviewOnToggleExifEditor : () -> Unit {
    override fun invoke() {
    }
}
