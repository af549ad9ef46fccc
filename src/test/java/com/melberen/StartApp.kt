package com.melberen

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.ImageLoader
import com.melberen.stubs.MediaStoreStub
import com.melberen.ui.CompressionViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command: MainActivity under Robolectric. The image files named in -Dimages
 * (comma-separated) are handed to the file picker's result; a screenshot goes to -Dscreenshot.
 *   mvn -q test -Dtest=StartApp -Dimages=a.jpg,b.png -Dscreenshot=target/screenshot.png
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val images = System.getProperty("images").orEmpty().split(',').filter { it.isNotBlank() }
            .map { File(it).absoluteFile }
        if (images.isNotEmpty()) {
            rule.pickImages(pickedUris(images, File("target/start-media").absoluteFile))
            // The live preview is made off the main thread; the screenshot waits for it. Robolectric
            // runs what that thread posts to the main looper only while idling it.
            rule.waitForIdle()
            val viewModel = ViewModelProvider(rule.activity)[CompressionViewModel::class.java]
            rule.waitUntil(60_000) { rule.waitForIdle(); !viewModel.state.value.livePreview.isGenerating }
        }
        rule.waitForIdle()
        val file = File(System.getProperty("screenshot") ?: "target/screenshot.png").absoluteFile
        rule.activity.saveScreenshot(file)
        println("Screenshot: $file")
    }
}

/** A 40x30 PNG file [name] in [folder]. */
internal fun pngFile(folder: File, name: String): File = File(folder, name).apply {
    outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Taps Select images and answers the picker with [uris]; returns the picker's request. */
internal fun AndroidComposeTestRule<*, MainActivity>.pickImages(uris: List<Uri>): Intent {
    onNodeWithText(activity.getString(R.string.select_images)).performClick()
    return activity.answerPicker(uris)
}

/** The Uris the system file picker hands back for [files]: items of the stand-in media store. */
internal fun pickedUris(files: List<File>, storeFolder: File): List<Uri> {
    val mediaStore = MediaStoreStub.install(RuntimeEnvironment.getApplication(), storeFolder)
    // A new coil loader per test (coil's singleton outlives a test; the stand-in's ids restart at 1), working on the
    // main looper, which Robolectric runs only while idling it: an idle then finishes each image load.
    Coil.setImageLoader(ImageLoader.Builder(RuntimeEnvironment.getApplication()).dispatcher(Dispatchers.Main).build())
    return files.map { mediaStore.add(it) }
}

/** Answers the system picker this activity opened last, as if the user chose [uris]; returns its request. */
internal fun Activity.answerPicker(uris: List<Uri>): Intent {
    val shadow = shadowOf(this)
    val request = shadow.nextStartedActivityForResult
    val clip = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
    shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uris.first()).also { it.clipData = clip })
    return request.intent
}

/** The window as drawn now (needs NATIVE graphics). */
internal fun Activity.screenshot(): Bitmap {
    val view = window.decorView
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}

/** Draws the window, and a dialog (e.g. an editor) open over it, into a PNG file (needs NATIVE graphics). */
internal fun Activity.saveScreenshot(file: File) {
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
    // Robolectric draws no frames itself: a first draw starts what waits for one (rememberAsyncImagePainter sizes its
    // request by it), the idle finishes that (see pickedUris), the second draw shows it.
    dialog?.draw(Canvas(screenshot()))
    shadowOf(Looper.getMainLooper()).idle()
    val bitmap = screenshot()
    dialog?.draw(Canvas(bitmap).apply { translate((bitmap.width - dialog.width) / 2f, (bitmap.height - dialog.height) / 2f) })
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
