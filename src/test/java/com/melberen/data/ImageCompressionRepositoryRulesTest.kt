/*
 * Runs ImageCompressionRepository under Robolectric to check two things: how resize settings turn
 * a 200x100 bitmap into output dimensions, and how compress names its outputs when two sources
 * would write the same name. The edit calls work on the bitmap in memory, while compress reads a
 * real file from a temporary folder and writes into another.
 */
package com.melberen.data

import android.graphics.Bitmap
import android.net.Uri
import com.melberen.model.CompressionRequest
import com.melberen.model.CompressionType
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.ResizeConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCompressionRepositoryRulesTest {
    @get:Rule
    val temp = TemporaryFolder()

    private val repository = ImageCompressionRepository(RuntimeEnvironment.getApplication())
    private val image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)

    /**
     * Applies only the given resize to the shared 200x100 bitmap and returns the result as width
     * to height.
     */
    private fun resized(config: ResizeConfig) =
        repository.edit(image, ImageCompressionConfig(resizeConfig = config)).let { it.width to it.height }

    @Test
    fun aPixelSideOf0FollowsTheAspectRatio() {
        // A height of 50 out of 100 halves the image, so the 0 width becomes 200 / 2 = 100. Below,
        // a width of 60 gives a height of 60 * 100 / 200 = 30.
        assertEquals(100 to 50, resized(ResizeConfig(0, 50, true, false)))
        assertEquals(60 to 30, resized(ResizeConfig(60, 0, true, false)))
    }

    @Test
    fun aPercentageScalesBothSides() {
        // As percentages, 25 of 200 wide is 50 and 25 of 100 high is 25.
        assertEquals(50 to 25, resized(ResizeConfig(25, 25, true, true)))
    }

    @Test
    fun aTakenOutputNameGetsTheNextNumberAndTheResultSaysSo() {
        val source = File(temp.root, "a.png").apply { outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The same file is passed twice, so both outputs want the name a_compressed.png in the
        // same folder.
        val request = CompressionRequest(
            CompressionType.IMAGE, List(2) { Uri.fromFile(source) }, ImageCompressionConfig(), Uri.fromFile(temp.newFolder()),
        )
        val results = runBlocking { repository.compress(request) }
        val outputs = results.map { File(it.output!!.path!!).name }
        assertEquals(listOf("a_compressed.png", "a_compressed (1).png"), outputs)
        // The results card shows each message: the name the output really got
        assertEquals(outputs, results.map { it.message })
    }
}
