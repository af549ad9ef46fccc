package com.melberen.ui

import androidx.compose.runtime.mutableStateOf
import com.melberen.model.TextOverlayConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class TextRulesTest {
    @Test
    fun draggingMovesOnlyItsOwnTextAndStopsAtTheEdges() {
        val dragged = EditableText(1, TextOverlayConfig(offsetX = 0.9f, offsetY = 0.1f))
        val other = EditableText(2, TextOverlayConfig())
        val items = mutableStateOf(listOf(dragged, other))
        DragByHandler(dragged, items)(0.3f, -0.3f)
        assertEquals(listOf(EditableText(1, TextOverlayConfig(offsetX = 1f, offsetY = 0f)), other), items.value)
    }
}
