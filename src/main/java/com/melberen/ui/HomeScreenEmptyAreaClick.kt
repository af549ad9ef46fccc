/*
 * Click handler that does nothing, so a tap is consumed without effect.
 */
package com.melberen.ui

internal object HomeScreenEmptyAreaClick : () -> Unit {
    override fun invoke() = Unit
}
