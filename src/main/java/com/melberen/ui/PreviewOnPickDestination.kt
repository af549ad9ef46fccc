/*
 * A singleton no-op: invoking it takes no input and produces no effect.
 */
package com.melberen.ui

internal object PreviewOnPickDestination : () -> Unit {
    override fun invoke() {
    }
}
