package com.melberen.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {
    @Test
    fun normalizedKeepsTheMinimumSizeInsideTheImageAndOrdersSwappedEdges() {
        // The left edge stops 0.02 before the border, pushing the right edge to it; the bottom above
        // the top ends 0.02 below it.
        assertEquals(CropBounds(0.98f, 0.6f, 1f, 0.62f), CropBounds(0.99f, 0.6f, 0.5f, 0.4f).normalized())
    }

    @Test
    fun isFullToleratesEdgesWithinEpsilon() {
        assertTrue(CropBounds(0.0005f, 0f, 0.9995f, 1f).isFull)
        assertFalse(CropBounds(right = 0.99f).isFull)
    }
}
