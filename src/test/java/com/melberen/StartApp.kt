package com.melberen

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.melberen.stubs.MediaStoreStub
import com.melberen.ui.CompressionViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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
            rule.onNodeWithText(rule.activity.getString(R.string.select_images)).performClick()
            rule.activity.answerPicker(pickedUris(images, File("target/start-media").absoluteFile))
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

/** The Uris the system file picker hands back for [files]: items of the stand-in media store. */
internal fun pickedUris(files: List<File>, storeFolder: File): List<Uri> {
    val mediaStore = MediaStoreStub.install(RuntimeEnvironment.getApplication(), storeFolder)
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

/** Draws the window into a PNG file (needs NATIVE graphics). */
internal fun Activity.saveScreenshot(file: File) {
    val view = window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
