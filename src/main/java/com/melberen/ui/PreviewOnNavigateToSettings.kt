/*
 * Implements () -> Unit with an empty invoke, so calls do nothing.
 */
package com.melberen.ui

internal object PreviewOnNavigateToSettings : () -> Unit {
    override fun invoke() {
    }
}
