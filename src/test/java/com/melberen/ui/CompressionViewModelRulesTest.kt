/*
 * Checks three rules of CompressionViewModel: a picked selection must share one source category,
 * rotation stays within a full turn, and ChangedResultFilter decides which results are offered for
 * deleting their sources.
 */
package com.melberen.ui

import android.net.Uri
import android.provider.MediaStore
import com.melberen.R
import com.melberen.model.CompressionResult
import com.melberen.model.SourceCategory
import com.melberen.stubs.MediaStoreStub
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CompressionViewModelRulesTest {
    @get:Rule
    val temp = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val model = CompressionViewModel(app)
    private val config get() = model.state.value.imageConfig

    @Test
    fun aMixedSelectionKeepsTheOldOneAndAsksForOneType() {
        // The stub MediaStore keeps added files under a temporary folder and hands back content
        // uris for them. The doc files go into the Files collection.
        val store = MediaStoreStub.install(app, temp.newFolder())
        val files = MediaStore.Files.getContentUri("external")
        val doc = store.add(temp.newFile("a.doc"), files)
        model.onFilesPicked(listOf(doc))
        // A png together with a doc is rejected: the earlier doc selection and its category stay,
        // and a message asks for one type.
        model.onFilesPicked(listOf(store.add(temp.newFile("b.png")), store.add(temp.newFile("c.doc"), files)))
        val state = model.state.value
        assertEquals(listOf(doc), state.selectedFiles)
        assertEquals(SourceCategory.DOCUMENT, state.sourceCategory)
        assertEquals(app.getString(R.string.select_files_same_type), state.selectionMessage)
    }

    @Test
    fun rotationWrapsWithinAFullTurn() {
        // -90 wraps to 270. Adding 180 then gives 450, which wraps to 90.
        model.onRotate(-90f)
        assertEquals(270f, config.rotationDegrees)
        model.onRotate(180f)
        assertEquals(90f, config.rotationDegrees)
    }

    @Test
    fun onlySuccessfulResultsWithANewOutputAreOfferedForDeletion() {
        val source = Uri.parse("content://media/external/images/media/1")
        val output = Uri.parse("file:///out/a_compressed.png")
        fun result(output: Uri?, success: Boolean) = CompressionResult(source, output, 10, 5, 1, success, "")
        // In order, the results are: a success with a new output, a failure, a success without
        // output, and a success whose output is the source itself.
        val results = listOf(result(output, true), result(output, false), result(null, true), result(source, true))
        assertEquals(listOf(true, false, false, false), results.map(ChangedResultFilter))
    }
}
