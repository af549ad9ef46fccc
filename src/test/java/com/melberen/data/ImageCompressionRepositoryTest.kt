/*
 * Drives ImageCompressionRepository.compress end to end under Robolectric, using real JPEG files
 * written to temporary folders. Each test builds a CompressionRequest through the compress helper,
 * then inspects the written output by decoding its bounds or reading its EXIF tags. The tests
 * cover geometry edits, EXIF stripping and editing, a failing input beside a good one, and two
 * output destinations: a document tree from a stub provider and Downloads through a stub
 * MediaStore.
 */
package com.melberen.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.melberen.model.CompressionRequest
import com.melberen.model.CompressionType
import com.melberen.model.CropBounds
import com.melberen.model.ExifData
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.ImageOutputFormat
import com.melberen.model.ResizeConfig
import com.melberen.stubs.FolderDocumentsProvider
import com.melberen.stubs.MediaStoreStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class ImageCompressionRepositoryTest {
    @get:Rule
    val temp = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private val repository = ImageCompressionRepository(context)

    /** A real 200x100 JPEG (whatever its name) with a camera make and a date. */
    private fun image(name: String, color: Int = Color.RED): Uri {
        // Each image gets its own new folder, so calling this twice with the same name never
        // overwrites a file.
        val file = File(temp.newFolder(), name)
        file.outputStream().use {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The tags are set on the finished JPEG file, and saveAttributes rewrites that file in
        // place.
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_MAKE, "Camera")
            setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2020:01:02 03:04:05")
            saveAttributes()
        }
        return Uri.fromFile(file)
    }

    /**
     * Output goes to a fresh folder on each call unless a folder is given; passing null sends it
     * to Downloads, as the last test shows.
     */
    private fun compress(uris: List<Uri>, config: ImageCompressionConfig, folder: Uri? = Uri.fromFile(temp.newFolder())) =
        runBlocking { repository.compress(CompressionRequest(CompressionType.IMAGE, uris, config, folder)) }

    /**
     * single() throws unless the batch yields exactly one result.
     */
    private fun single(config: ImageCompressionConfig) = compress(listOf(image("a.jpg")), config).single()

    /**
     * With inJustDecodeBounds set, only outWidth and outHeight are filled in, so the output's size
     * is read without decoding its pixels.
     */
    private fun decodeBounds(uri: Uri) = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { options ->
        context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it, null, options) }
    }

    @Test
    fun rotationCropAndResizeShapeTheOutput() {
        // A quarter turn swaps the source's 200x100 into 100x200.
        val rotated = decodeBounds(single(ImageCompressionConfig(rotationDegrees = 90f)).output!!)
        assertEquals(100 to 200, rotated.outWidth to rotated.outHeight)

        // Crop bounds are fractions: right = 0.5 keeps 200 * 0.5 = 100 columns and all 100 rows.
        val leftHalf = decodeBounds(single(ImageCompressionConfig(cropBounds = CropBounds(right = 0.5f))).output!!)
        assertEquals(100 to 100, leftHalf.outWidth to leftHalf.outHeight)

        // With the third flag false, the exact 80x30 is used instead of the source's 2:1 ratio.
        val resized = decodeBounds(single(ImageCompressionConfig(resizeConfig = ResizeConfig(80, 30, false, false))).output!!)
        assertEquals(80 to 30, resized.outWidth to resized.outHeight)
    }

    @Test
    fun exifIsStrippedOrKeptWithTheEditedField() {
        val stripped = ExifInterface(single(ImageCompressionConfig(outputFormat = ImageOutputFormat.JPEG, stripExif = true)).output!!.path!!)
        assertNull(stripped.getAttribute(ExifInterface.TAG_MAKE))
        assertNull(stripped.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL))

        // Only make and artist are set here, yet the original date still comes through from the
        // source file's tags.
        val edited = ImageCompressionConfig(outputFormat = ImageOutputFormat.JPEG, exifData = ExifData(make = "Camera", artist = "Me"))
        val kept = ExifInterface(single(edited).output!!.path!!)
        assertEquals("Camera", kept.getAttribute(ExifInterface.TAG_MAKE))
        assertEquals("Me", kept.getAttribute(ExifInterface.TAG_ARTIST))
        assertEquals("2020:01:02 03:04:05", kept.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL))
    }

    @Test
    fun anUnreadableFileFailsWithAMessageWhileTheOtherSucceeds() {
        // A text file with a .jpg name, which the decoder cannot read.
        val broken = temp.newFile("broken.jpg").apply { writeText("not an image") }
        // Results come back in the order of the input uris, so the broken file is first.
        val (failed, done) = compress(listOf(Uri.fromFile(broken), image("a.jpg")), ImageCompressionConfig())

        assertFalse(failed.success)
        assertNull(failed.output)
        assertTrue(failed.message.isNotEmpty())
        // Even on failure, the original size is measured from the source.
        assertEquals(broken.length(), failed.originalSizeBytes)
        assertTrue(done.success)
    }

    @Test
    fun aPickedFolderTreeOrDownloadsReceiveTheOutput() {
        val picked = temp.newFolder("picked")
        // The returned tree uri is served by a stub documents provider that writes into picked.
        val tree = FolderDocumentsProvider.install(context, picked)
        val intoTree = compress(listOf(image("a.jpg")), ImageCompressionConfig(), tree).single()
        assertTrue(intoTree.message, intoTree.success)
        // From a.jpg with the default config, the output is named a_compressed.png.
        assertEquals(File(picked, "a_compressed.png").length(), intoTree.compressedSizeBytes)

        val device = temp.newFolder("device")
        MediaStoreStub.install(context, device)
        // With no folder, the output lands in Downloads under a Melberen subfolder of the stub's
        // device folder.
        val intoDownloads = compress(listOf(image("b.jpg")), ImageCompressionConfig(), folder = null).single()
        assertTrue(intoDownloads.message, intoDownloads.success)
        assertTrue(intoDownloads.output.toString().startsWith(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString()))
        assertEquals(File(device, "Download/Melberen/b_compressed.png").length(), intoDownloads.compressedSizeBytes)
        assertNotNull(BitmapFactory.decodeFile(File(device, "Download/Melberen/b_compressed.png").path))
    }
}
