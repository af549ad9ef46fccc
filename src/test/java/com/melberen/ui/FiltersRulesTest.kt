/*
 * Calls ConfirmFiltersEditor directly with recording callbacks. With the default filter and
 * background, it reports both as null through the first callback and only then calls the second
 * one, which closes the editor.
 */
package com.melberen.ui

import androidx.compose.runtime.mutableStateOf
import com.melberen.model.BackgroundConfig
import com.melberen.model.ColorFilterConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class FiltersRulesTest {
    @Test
    fun noFilterAndATransparentBackgroundAreReportedAsNothingToApplyBeforeClosing() {
        val calls = mutableListOf<Any?>()
        ConfirmFiltersEditor(
            { filter, background -> calls.addAll(listOf(filter, background)) },
            { calls.add("closed") },
            mutableStateOf(ColorFilterConfig()),
            mutableStateOf(BackgroundConfig()),
        )()
        assertEquals(listOf(null, null, "closed"), calls)
    }
}
