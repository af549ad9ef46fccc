/*
 * A stateless no-argument callback whose invoke runs no code, so repeated calls change nothing.
 */
package com.melberen.ui

internal object PreviewOnPickFiles : () -> Unit {
    override fun invoke() {
    }
}
