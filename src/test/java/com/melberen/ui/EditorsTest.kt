/*
 * Opens each editor of MainActivity from the Home screen with picked images, drives it through
 * Compose semantics, and checks the ImageCompressionConfig it hands to the shared
 * CompressionViewModel. Every test goes through open, which picks files and taps a Home button,
 * and then reads config after Apply or Done. Nodes are matched inside the dialog only, since the
 * Home screen behind it can show the same labels. The last tests cover a text drag after the image
 * area resizes, EXIF editing for one or two images, and Reset keeping the non-visual settings.
 */
package com.melberen.ui

import android.view.ViewConfiguration
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.lifecycle.ViewModelProvider
import com.melberen.MainActivity
import com.melberen.model.AdjustConfig
import com.melberen.model.BackgroundConfig
import com.melberen.model.BackgroundType
import com.melberen.model.ColorFilterConfig
import com.melberen.model.ColorFilterType
import com.melberen.model.CropBounds
import com.melberen.model.DrawConfig
import com.melberen.model.ExifData
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.ImageOutputFormat
import com.melberen.model.ResizeConfig
import com.melberen.model.TextOverlayConfig
import com.melberen.pickImages
import com.melberen.pickedUris
import com.melberen.pngFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Each editor, opened from the Home screen with images picked, hands its edit to the view model. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
class EditorsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val temp = TemporaryFolder()

    /**
     * ViewModelProvider on the activity returns the same instance the screen uses, so the state
     * read here is what the editors wrote.
     */
    private val viewModel get() = ViewModelProvider(rule.activity)[CompressionViewModel::class.java]
    private val config get() = viewModel.state.value.imageConfig

    /** Picks [count] images through the picker, then taps the Home button [label] if any. */
    private fun open(label: String?, count: Int = 1) {
        // The files are named p1.png, p2.png and so on, in the temporary root.
        rule.pickImages(pickedUris((1..count).map { pngFile(temp.root, "p$it.png") }, temp.newFolder()))
        label?.let { rule.onNodeWithText(it).performClick() }
        // Lets the editor dialog finish composing before the test looks up its nodes.
        rule.waitForIdle()
    }

    /** A node of the open editor (the Home screen behind it may hold the same texts). */
    private fun inDialog(matcher: SemanticsMatcher) = rule.onNode(matcher and hasAnyAncestor(isDialog()))

    /**
     * Sliders expose SetProgress, while the text editor's top bar buttons carry only the Button
     * role.
     */
    private val hasSetProgress = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
    private val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    @Test
    fun crop() {
        open("Crop")
        // The thumbs: vertical start and end, then horizontal start and end.
        rule.onAllNodes(hasSetProgress and hasAnyAncestor(isDialog()))[2]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.2f) }
        // The third thumb, horizontal start, set to 0.2 moves the left edge there; the other edges
        // stay at the full image, 0, 1 and 1.
        inDialog(hasText("Apply")).performClick()
        val bounds = config.cropBounds!!
        assertEquals(0.2f, bounds.left, 0.01f)
        assertEquals(CropBounds(bounds.left, 0f, 1f, 1f), bounds)
    }

    @Test
    fun resize() {
        open("Resize")
        // Typing 20 into the width field is kept as pixels, not as a percentage.
        inDialog(hasText("Width") and hasSetTextAction()).performTextReplacement("20")
        inDialog(hasText("Apply")).performClick()
        assertEquals(20, config.resizeConfig?.width)
        assertFalse(config.resizeConfig!!.isPercentage)
    }

    @Test
    fun rotate() {
        open("Rotate")
        // One right turn from 0 gives 90 degrees.
        inDialog(hasText("Rotate right")).performClick()
        inDialog(hasText("Apply")).performClick()
        assertEquals(90f, config.rotationDegrees)
    }

    @Test
    fun colorFilterAndBackground() {
        open("Color filter")
        inDialog(hasText("Sepia")).performClick()
        // The Background option sits further down the dialog's list, so it is scrolled into view
        // first.
        inDialog(hasScrollToIndexAction()).performScrollToNode(hasText("Background"))
        inDialog(hasText("Background")).performClick()
        inDialog(hasText("Black")).performClick()
        inDialog(hasText("Apply")).performClick()
        assertEquals(ColorFilterType.SEPIA, config.colorFilterConfig?.type)
        // Black is stored as a custom background of opaque black, 0xFF000000.
        assertEquals(BackgroundConfig(BackgroundType.CUSTOM, 0xFF000000.toInt()), config.backgroundConfig)
    }

    @Test
    fun adjust() {
        open("Adjust")
        // The first slider is brightness: setting it to 40 comes back as about 40, within 0.5.
        inDialog(hasSetProgress).performSemanticsAction(SemanticsActions.SetProgress) { it(40f) }
        inDialog(hasContentDescription("Done")).performClick()
        assertEquals(40f, config.adjustConfig!!.brightness, 0.5f)
    }

    @Test
    fun text() {
        open("Text")
        // The editor opens with a new text in edit mode.
        inDialog(hasSetTextAction()).performTextReplacement("Hello")
        // The top bar's buttons are close, add, delete and the check mark, none of them labelled.
        rule.onAllNodes(isButton and hasAnyAncestor(isDialog()))[3].performClick()
        assertEquals(listOf("Hello"), config.texts.map { it.text })
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp")
    fun draggedTextFollowsTheFingerAfterTheImageAreaResized() {
        open(null)
        rule.onNodeWithText("Text").performScrollTo().performClick()
        inDialog(hasSetTextAction()).performTextReplacement("Hello")
        // Two taps beside the text: the first ends editing, the second deselects it and hides the
        // bottom bar, so the image area grows. Dragging selects the text and shows the bar again.
        repeat(2) { rule.onNode(isDialog()).performTouchInput { click(Offset(100f, 130f)) } }
        val text = inDialog(hasText("Hello"))
        // The text's horizontal centre before the drag, in root coordinates.
        val before = text.fetchSemanticsNode().boundsInRoot.center.x
        text.performTouchInput { swipe(center, center + Offset(60f, 0f)) }
        // Touch slop is the distance a pointer travels before a drag starts, so that much of the
        // 60-pixel swipe is lost.
        val slop = ViewConfiguration.get(rule.activity).scaledTouchSlop
        // The first step past the slop still moves by the larger area, before the bar shows.
        assertEquals(60f - slop, text.fetchSemanticsNode().boundsInRoot.center.x - before, 5f)
    }

    @Test
    fun draw() {
        open("Draw")
        rule.onNode(isDialog()).performTouchInput { swipe(center, center + Offset(100f, 50f)) }
        inDialog(hasText("Apply")).performClick()
        assertEquals(1, config.drawConfig?.strokes?.size)
    }

    @Test
    fun exifOfOneImage() {
        open("EXIF")
        inDialog(hasText("Make") and hasSetTextAction()).performTextReplacement("Acme")
        // The Make field writes through at once, before Done, and leaves stripExif off.
        assertEquals("Acme", config.exifData?.make)
        assertFalse(config.stripExif)
        // Remove metadata strips every tag.
        inDialog(hasText("Remove metadata")).performClick()
        inDialog(hasText("Done")).performClick()
        // Removing metadata clears the edited fields and turns stripping on.
        assertEquals(null, config.exifData)
        assertTrue(config.stripExif)
    }

    @Test
    fun removeExifOfTwoImages() {
        // With two images picked, the Home button is labelled Remove EXIF instead of EXIF.
        open("Remove EXIF", count = 2)
        inDialog(hasText("Remove all EXIF")).performClick()
        inDialog(hasText("Done")).performClick()
        assertTrue(config.stripExif)
    }

    @Test
    fun resetClearsTheVisualEditsOnly() {
        open(null)
        // Output format, EXIF stripping and edited EXIF are the settings Reset must keep.
        val kept = ImageCompressionConfig(ImageOutputFormat.JPEG, stripExif = true, exifData = ExifData(make = "Acme"))
        rule.runOnIdle {
            // Every visual edit is set on top of those, directly through the view model.
            viewModel.onImageConfigChange(
                kept.copy(
                    texts = listOf(TextOverlayConfig("Hi")), rotationDegrees = 90f, cropBounds = CropBounds(0f, 0f, 0.5f, 0.5f),
                    drawConfig = DrawConfig(), resizeConfig = ResizeConfig(50, 50, true, true),
                    backgroundConfig = BackgroundConfig(), colorFilterConfig = ColorFilterConfig(), adjustConfig = AdjustConfig(1f),
                )
            )
        }
        rule.onNodeWithText("Reset").performClick()
        // After Reset the config equals kept exactly, so every visual field is back to its
        // default.
        assertEquals(kept, config)
    }
}
