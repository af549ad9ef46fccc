/*
 * An empty no-argument callback: invoking it returns Unit and changes nothing.
 */
package com.melberen.ui

internal object PreviewOnNavigateToContact : () -> Unit {
    override fun invoke() {
    }
}
