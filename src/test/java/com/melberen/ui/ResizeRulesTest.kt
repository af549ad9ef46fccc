package com.melberen.ui

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import com.melberen.model.ResizeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The resize editor's state as ResizeEditorDialog seeds it without a config (aspect kept, empty fields), the slider at 75.9%. */
class ResizeRulesTest {
    private val sent = mutableListOf<ResizeConfig?>()
    private var closed = false
    private val isPercentage = mutableStateOf(true)
    private val percent = mutableFloatStateOf(75.9f)
    private val keepAspect = mutableStateOf(true)
    private val width = mutableStateOf("")
    private val height = mutableStateOf("")
    private val apply = ResizeConfirmAction({ sent.add(it) }, { closed = true }, isPercentage, percent, keepAspect, width, height)

    @Test
    fun percentageModeSendsTheWholePercentForBothSides() {
        apply()
        assertEquals(listOf(ResizeConfig(75, 75, true, true)), sent)
        assertTrue(closed)
    }

    @Test
    fun blankPixelFieldsSendNothingButClose() {
        isPercentage.value = false
        apply()
        assertEquals(emptyList<ResizeConfig?>(), sent)
        assertTrue(closed)
    }

    @Test
    fun typingAWidthLeavesPercentageModeAndDerivesTheHeight() {
        val onWidth = ResizeWidthFieldChange(1.6f, width, isPercentage, keepAspect, height)
        // An unchanged value leaves percentage mode alone.
        onWidth("")
        assertTrue(isPercentage.value)
        onWidth("800")
        assertEquals(false to "500", isPercentage.value to height.value)
    }
}
