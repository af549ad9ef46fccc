/*
 * Runs a compression batch end to end through MainActivity under Robolectric with native graphics.
 * Two PNGs are picked, the destination is set to a folder served by FolderDocumentsProvider, and
 * the output format is set to JPEG on the view model before Start is tapped. The tests then check
 * the written files, the reported sizes and the MIME type. They also check deleting the originals,
 * both for media store items and for document-provider items.
 */
package com.melberen

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.ImageOutputFormat
import com.melberen.stubs.FolderDocumentsProvider
import com.melberen.stubs.MediaStoreStub
import com.melberen.ui.CompressionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Start button in MainActivity: the batch, its results and deleting the originals. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
class CompressionFlowTest {
    /**
     * The activity is launched fresh before each test.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Gives each test new folders, so output names such as a_compressed.jpg never collide between
     * tests.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Looks up strings through the activity, so they match what the UI shows.
     */
    private fun text(id: Int) = rule.activity.getString(id)

    /**
     * A getter rather than a stored value: each read asks the activity's ViewModelProvider, which
     * returns the same instance the UI is bound to.
     */
    private val viewModel get() = ViewModelProvider(rule.activity)[CompressionViewModel::class.java]

    /** Picks two PNGs, each as the Uri that pick gives, starts a batch to JPEG into the folder out and waits for it. */
    private fun compressTwo(out: File, pick: (File) -> Uri): List<File> {
        // Writes two 40x30 PNGs into the temporary root; pick decides which kind of Uri each file
        // is offered as.
        val sources = listOf("a.png", "b.png").map { pngFile(temp.root, it) }
        rule.pickImages(sources.map(pick))
        // Sets the destination directly on the view model, as a document tree over the folder out,
        // instead of going through a picker.
        viewModel.onDestinationPicked(FolderDocumentsProvider.install(rule.activity, out))
        // Sets only the output format; every other setting keeps its default.
        viewModel.onImageConfigChange(ImageCompressionConfig(outputFormat = ImageOutputFormat.JPEG))
        rule.onNodeWithText(text(R.string.start)).performClick()
        // Waits up to 10 s for both conditions at once, so the results are read only after the
        // batch has stopped processing, not just once the count reaches 2.
        rule.waitUntil(10_000) { viewModel.state.value.let { it.processed == 2 && !it.isProcessing } }
        return sources
    }

    @Test
    fun twoImagesLandInTheFolderAsJpegWithTheirSizesAndTheResultsShow() {
        val out = temp.newFolder("out")
        val mediaStore = MediaStoreStub.install(rule.activity, temp.newFolder())
        // Adds each source to the media store stub, so the batch reads them through media store
        // Uris.
        val sources = compressTwo(out) { mediaStore.add(it) }

        // Results are compared in pick order: a.png first, then b.png.
        val results = viewModel.state.value.results
        val outputs = listOf(File(out, "a_compressed.jpg"), File(out, "b_compressed.jpg"))
        // The reported compressed sizes must match the lengths of the files actually written.
        assertEquals(outputs.map { it.length() }, results.map { it.compressedSizeBytes })
        assertEquals(sources.map { it.length() }, results.map { it.originalSizeBytes })
        outputs.forEach {
            // Decodes only the header. An image/jpeg MIME type shows the PNG sources were
            // re-encoded rather than copied.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(it.path, options)
            assertEquals("image/jpeg", options.outMimeType)
        }
        rule.onNodeWithText(text(R.string.results)).assertExists()
    }

    @Test
    fun confirmedDeleteOfTheOriginalsRemovesTheSources() {
        val mediaStore = MediaStoreStub.install(rule.activity, temp.newFolder())
        // The delete option is switched on before the batch runs, so the confirmation appears when
        // the batch ends.
        rule.onNodeWithText(text(R.string.delete_original_files)).performClick()
        val sources = compressTwo(temp.newFolder("out")) { mediaStore.add(it) }

        // The confirmation message is formatted with the count of originals, 2 here.
        rule.onNodeWithText(rule.activity.getString(R.string.delete_originals_message, 2)).assertExists()
        rule.onNodeWithText(text(R.string.yes_delete)).performClick()
        // The system's own dialog for the media store items: the user allows it.
        val request = shadowOf(rule.activity).lastIntentSenderRequest
        // The stub is told the user agreed; the result is then delivered with the same request
        // code, as the system would.
        mediaStore.confirmDeleteRequest()
        shadowOf(rule.activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)

        // Both sources are gone, no toast reported a problem, and the confirmation dialog has
        // closed.
        sources.forEach { assertFalse(it.exists()) }
        assertNull(ShadowToast.getLatestToast())
        rule.onNodeWithText(text(R.string.yes_delete)).assertDoesNotExist()
    }

    @Test
    fun confirmedDeleteOfDocumentProviderOriginalsRemovesTheSources() {
        // Serves temp.root under this authority, so the document id root/a.png resolves to the
        // file a.png.
        FolderDocumentsProvider.install(rule.activity, temp.root, "com.example.docs")
        rule.onNodeWithText(text(R.string.delete_original_files)).performClick()
        val sources = compressTwo(temp.newFolder("out")) { DocumentsContract.buildDocumentUri("com.example.docs", "root/${it.name}") }

        // Unlike the media store case, no system consent step follows: tapping Yes alone removes
        // the files.
        rule.onNodeWithText(text(R.string.yes_delete)).performClick()

        sources.forEach { assertFalse(it.exists()) }
        assertNull(ShadowToast.getLatestToast())
    }
}
