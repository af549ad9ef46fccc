/*
 * A shared callback that does nothing, for places that require an action.
 */
package com.melberen.ui

internal object EmptyAction : () -> Unit { override fun invoke() = Unit }
