/*
 * A ThemeMode callback with an empty body, so the passed value is discarded.
 */
package com.melberen.ui

import com.melberen.model.ThemeMode

internal object PreviewOnThemeModeChange : (ThemeMode) -> Unit {
    override fun invoke(it: ThemeMode) {
    }
}
