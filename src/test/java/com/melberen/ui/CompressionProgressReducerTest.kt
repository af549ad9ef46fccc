/*
 * Feeds two CompressionProgress events, a failure and then a success, into
 * CompressionProgressReducer and checks the totals it writes to the view model's state.
 */
package com.melberen.ui

import android.net.Uri
import com.melberen.model.CompressionProgress
import com.melberen.model.CompressionResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CompressionProgressReducerTest {
    @Test
    fun sumsSizesOfAllResultsAndOutputsOfTheSuccessfulOnes() {
        val model = CompressionViewModel(RuntimeEnvironment.getApplication())
        // The reducer is invoked as a function and updates model's state on each event.
        val reducer = CompressionProgressReducer(model)
        // Here 1000 bytes shrink to 400 with success, while the failed result has no output and 0
        // compressed bytes.
        val done = CompressionResult(Uri.parse("file:///a.jpg"), Uri.parse("file:///out/a.jpg"), 1000, 400, 5, true, "a")
        val failed = CompressionResult(Uri.parse("file:///b.jpg"), null, 500, 0, 1, false, "unreadable")

        reducer(CompressionProgress(1, 2, failed))
        // With no successful output yet, the compressed total shows the original sizes.
        assertEquals(500L, model.state.value.compressedSizeBytes)
        reducer(CompressionProgress(2, 2, done))

        val state = model.state.value
        assertEquals(listOf(failed, done), state.results)
        assertEquals(2, state.processed)
        assertEquals(2, state.total)
        // Originals add up over all results: 1000 + 500.
        assertEquals(1500L, state.originalSizeBytes)
        // The compressed total now counts only the successful output, so the failed one's 500 no
        // longer appears.
        assertEquals(400L, state.compressedSizeBytes)
        assertEquals(done, state.lastResult)
    }
}
