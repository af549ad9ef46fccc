/*
 * A stateless singleton usable wherever a no-argument callback is expected; invoking it does
 * nothing.
 */
package com.melberen.ui

internal object PreviewOnClearDefaultDestination : () -> Unit {
    override fun invoke() {
    }
}
