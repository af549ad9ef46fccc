/*
 * Singleton string callback that ignores its label and returns Unit.
 */
package com.melberen.ui

internal object ImageConfigSectionLabelCallback : Function1<String, Unit> {
    override fun invoke(label: String) = Unit
}
