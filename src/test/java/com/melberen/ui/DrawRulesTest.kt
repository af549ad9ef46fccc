/*
 * Drives the Draw editor in MainActivity through Compose UI tests to check its undo and redo
 * history. Clear All is a single step that Undo reverses, and a new stroke drops whatever Redo
 * could still bring back.
 */
package com.melberen.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.lifecycle.ViewModelProvider
import com.melberen.MainActivity
import com.melberen.pickImages
import com.melberen.pickedUris
import com.melberen.pngFile
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
class DrawRulesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun clearAllCanBeUndoneAndANewStrokeEmptiesTheRedoHistory() {
        rule.pickImages(pickedUris(listOf(pngFile(temp.root, "p.png")), temp.newFolder()))
        rule.onNodeWithText("Draw").performClick()
        fun stroke() = rule.onNode(isDialog()).performTouchInput { swipe(center, center + Offset(100f, 50f)) }
        fun tap(label: String) = rule.onNode(hasText(label) and hasAnyAncestor(isDialog())).performClick()

        stroke()
        stroke()
        tap("Clear All")
        tap("Undo") // both strokes back
        // The second Undo takes back the second stroke, leaving one.
        tap("Undo")
        tap("Redo") // the second one back again
        // A new stroke makes three and empties the redo history.
        stroke()
        tap("Redo") // nothing left to redo: still three
        tap("Apply")
        // Apply writes the strokes into the shared view model's image config.
        val config = ViewModelProvider(rule.activity)[CompressionViewModel::class.java].state.value.imageConfig
        assertEquals(3, config.drawConfig?.strokes?.size)
    }
}
