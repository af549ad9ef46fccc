/*
 * Picks two large images into MainActivity and waits for the live preview that the view model
 * builds off the main thread. It checks the labels and the original and estimated sizes shown for
 * each image and in total, then checks that a crop rebuilds the preview at half width. Sizes are
 * formatted the same way as on screen, so the expected texts match.
 */
package com.melberen.ui

import android.graphics.Bitmap
import android.text.format.Formatter
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import com.melberen.MainActivity
import com.melberen.R
import com.melberen.model.CropBounds
import com.melberen.model.PreviewKind
import com.melberen.pickImages
import com.melberen.pickedUris
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
class LivePreviewTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Read anew on each call, since the state value changes as the preview updates.
     */
    private fun preview() = ViewModelProvider(rule.activity)[CompressionViewModel::class.java].state.value.livePreview

    private fun size(bytes: Long) = Formatter.formatShortFileSize(rule.activity, bytes)

    /** A 1600x1200 colour gradient, larger than the preview's bound. */
    private fun image(name: String, format: Bitmap.CompressFormat): File = File(temp.root, name).apply {
        // Every pixel is opaque. Red grows with the column (column / 7, up to 228), green grows
        // with the row (row / 5, up to 239), and blue repeats every 97 pixels.
        val pixels = IntArray(1600 * 1200) { (0xFF shl 24) or ((it % 1600 / 7) shl 16) or ((it / 1600 / 5) shl 8) or (it % 97) }
        outputStream().use { Bitmap.createBitmap(pixels, 1600, 1200, Bitmap.Config.ARGB_8888).compress(format, 90, it) }
    }

    /** Robolectric runs what the preview's thread posts to the main looper only while idling it. */
    private fun awaitPreview() {
        rule.waitForIdle()
        // Each poll idles the looper so that posted results land, until isGenerating turns false
        // or 20 seconds pass.
        rule.waitUntil(20_000) { rule.waitForIdle(); !preview().isGenerating }
    }

    @Test
    fun twoImagesShowTheirSizesAndATotal_andACropToHalfHalvesThePreview() {
        val files = listOf(image("a.jpg", Bitmap.CompressFormat.JPEG), image("b.png", Bitmap.CompressFormat.PNG))
        rule.pickImages(pickedUris(files, temp.newFolder()))
        awaitPreview()

        val preview = preview()
        assertEquals(PreviewKind.IMAGE, preview.kind)
        assertEquals(listOf("a.jpg", "b.png"), preview.previews.map { it.label })
        preview.previews.zip(files).forEach { (item, file) ->
            assertEquals(file.length(), item.originalBytes)
            rule.onNodeWithContentDescription(item.label).assertExists()
            // Each image shows its original size turning into its estimated size.
            rule.onNodeWithText(rule.activity.getString(R.string.total_size_transition, size(item.originalBytes), size(item.estimatedBytes!!)))
                .assertExists()
        }
        // The batch estimate is the sum of the per-image estimates, and it is also shown as a
        // total.
        assertEquals(preview.previews.sumOf { it.estimatedBytes!! }, preview.estimatedBatchBytes)
        rule.onNodeWithText(rule.activity.getString(R.string.estimated_total, size(preview.estimatedBatchBytes!!))).assertExists()

        val width = preview.previews[0].bitmap!!.width
        // Keeping the left half of the image is expected to halve the first preview's width.
        ViewModelProvider(rule.activity)[CompressionViewModel::class.java].onCropBoundsChange(CropBounds(right = 0.5f))
        awaitPreview()
        assertEquals(width / 2, preview().previews[0].bitmap!!.width)
    }
}
