/*
 * Calling this object does nothing, and as an object it is one shared instance.
 */
package com.melberen.ui

internal object PreviewOnNavigateToAbout : () -> Unit {
    override fun invoke() {
    }
}
