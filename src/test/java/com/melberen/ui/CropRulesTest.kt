/*
 * Calls the crop editor's drag and slider handlers directly on two range states, with no aspect
 * ratio, and reads back the edges as whole percents. Both ranges start at 0.2..0.8 unless a test
 * resets them.
 */
package com.melberen.ui

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.math.roundToInt

/** The crop editor's handles and sliders, as CropEditorDialog makes them (no fixed aspect ratio). */
class CropRulesTest {
    private val ratio = mutableStateOf<Float?>(null)
    private val h = mutableStateOf(0.2f..0.8f)
    private val v = mutableStateOf(0.2f..0.8f)

    /** Left, right, top and bottom in whole percents. */
    private fun bounds() = listOf(h.value.start, h.value.endInclusive, v.value.start, v.value.endInclusive).map { (it * 100).roundToInt() }

    @Test
    fun eachEdgeHandleMovesItsOwnEdgeAlongItsOwnAxis() {
        // Each handler takes dx then dy. The horizontal ones apply 0.1, giving left 30 and right
        // 90; the vertical ones apply -0.1, giving top 10 and bottom 70.
        CropHorizontalStartHandler(MIN, ratio, h)(0.1f, -0.1f)
        HorizontalEndDrag(MIN, ratio, h)(0.1f, -0.1f)
        VerticalStartDrag(MIN, ratio, v)(0.1f, -0.1f)
        VerticalEndDrag(MIN, ratio, v)(0.1f, -0.1f)
        assertEquals(listOf(30, 90, 10, 70), bounds())
    }

    @Test
    fun anEdgeStopsAtTheBorderAndMinSpanFromTheOppositeEdge() {
        val left = CropHorizontalStartHandler(MIN, ratio, h)
        val right = HorizontalEndDrag(MIN, ratio, h)
        // Left +2 stops at right minus MIN, 0.8 - 0.05 = 0.75, and right +1 stops at the border,
        // 1.
        left(2f, 0f)
        right(1f, 0f)
        assertEquals(listOf(75, 100), bounds().take(2))
        // Right -2 stops at left plus MIN, 0.75 + 0.05 = 0.8, and left -1 stops at 0.
        right(-2f, 0f)
        left(-1f, 0f)
        assertEquals(listOf(0, 80), bounds().take(2))
    }

    @Test
    fun eachCornerHandleMovesItsOwnCorner() {
        // Each corner drag starts from reset ranges and moves only its own two edges by 0.1;
        // top-left, for example, gives 30, 80, 30, 80.
        val moved = listOf(
            TopLeftCornerDrag(null, MIN, ratio, h, v),
            TopRightCornerDrag(null, MIN, ratio, h, v),
            BottomLeftCornerDrag(null, MIN, ratio, h, v),
            BottomRightCornerDrag(null, MIN, ratio, h, v),
        ).map { h.value = 0.2f..0.8f; v.value = 0.2f..0.8f; it(0.1f, 0.1f); bounds() }
        assertEquals(
            listOf(listOf(30, 80, 30, 80), listOf(20, 90, 30, 80), listOf(30, 80, 20, 90), listOf(20, 90, 20, 90)),
            moved,
        )
    }

    @Test
    fun movingKeepsTheSizeAndStopsAtTheBorder() {
        h.value = 0.2f..0.6f
        // The 0.4-wide range moves right until its end reaches 1, giving 0.6..1, and the vertical
        // range moves up to 0..0.6.
        CropMoveHandler(h, v)(1f, -1f)
        assertEquals(listOf(60, 100, 0, 60), bounds())
    }

    @Test
    fun slidersKeepTheMinSpanInsideTheImage() {
        // A span of 0.01 is widened to MIN, 0.05, and shifted to stay inside the image, ending at
        // 0.95..1.
        HorizontalRangeChangeHandler(MIN, ratio, h)(0.97f..0.98f)
        VerticalRangeClamp(MIN, ratio, v)(0.97f..0.98f)
        assertEquals(listOf(95, 100, 95, 100), bounds())
    }

    private companion object {
        /** CropEditorDialog's smallest crop. */
        const val MIN = 0.05f
    }
}
