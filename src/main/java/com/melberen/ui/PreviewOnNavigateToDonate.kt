/*
 * A no-argument function object with an empty body, so every call has no effect.
 */
package com.melberen.ui

internal object PreviewOnNavigateToDonate : () -> Unit {
    override fun invoke() {
    }
}
