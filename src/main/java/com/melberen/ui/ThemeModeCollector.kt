/*
 * Copies each emitted ThemeMode into the view model's state, so collecting the flow keeps the
 * theme current.
 */
package com.melberen.ui

import com.melberen.model.ThemeMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ThemeModeCollector(private val model: CompressionViewModel) : FlowCollector<ThemeMode> {
    override suspend fun emit(value: ThemeMode) {
        model._state.update { it.copy(themeMode = value) }
    }
}
