package com.melberen.ui

import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melberen.MainActivity
import com.melberen.model.CompressionUiState
import com.melberen.model.SourceCategory
import com.melberen.model.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each screen rendered on its own: its texts and buttons show, and a click reaches its callback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h3000dp")
class ScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val state = CompressionUiState(
        selectedFiles = listOf(Uri.parse("file:///photos/a.jpg"), Uri.parse("file:///photos/b.png")),
        sourceCategory = SourceCategory.IMAGE,
        selectionMessage = "2 selected",
    )
    private val clicks = mutableListOf<String>()

    // MainActivity has already set its content, so the screen replaces it in the same ComposeView.
    private fun show(content: @Composable () -> Unit) = rule.activity.setContent(content = content)

    @Test
    fun home() {
        show {
            HomeScreen(
                state = state, onPickFiles = { clicks += "pick" }, onCompressClick = { clicks += "start" },
                onImageConfigChange = { clicks += "config:${it.preserveSourceDate}" },
                onRemoveFile = { clicks += "remove:${it.lastPathSegment}" }, onClearSelection = { clicks += "clear" },
                onPickDestination = { clicks += "destination" }, onClearDestination = {}, onExifDataChange = {},
                onToggleTextEditor = {}, onTextsChange = {}, onToggleDrawEditor = {}, onDrawConfigChange = {},
                onToggleAdjustEditor = {}, onAdjustConfigChange = {}, onToggleExifEditor = { clicks += "exif" },
                onToggleCropEditor = { clicks += "crop" }, onCropBoundsChange = {}, onToggleResizeEditor = {},
                onResizeConfigChange = {}, onBackgroundConfigChange = {}, onToggleColorFilterEditor = {},
                onColorFilterChange = {}, onRotate = {}, onResetEditsClick = { clicks += "reset" },
                onDeleteOriginalsChange = { clicks += "delete:$it" },
            )
        }
        listOf("a.jpg", "b.png", "2 selected", "Live preview", "Output", "Destination folder", "Download/Melberen")
            .forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Draw").assertIsNotEnabled()
        listOf(
            "Select images", "Clear all", "Crop", "Remove EXIF", "Reset", "Download/Melberen",
            "Preserve source date", "Delete original files", "Start",
        ).forEach { rule.onNodeWithText(it).assertIsEnabled().performClick() }
        assertEquals(
            listOf("pick", "clear", "crop", "exif", "reset", "destination", "config:true", "delete:true", "start"),
            clicks,
        )
    }

    @Test
    fun settings() {
        show {
            SettingsScreen(
                defaultDestinationFolder = null, defaultDownloadsLabel = "Download/Melberen",
                themeMode = ThemeMode.SYSTEM, onThemeModeChange = { clicks += it.name },
                onPickDefaultDestination = { clicks += "pick" }, onClearDefaultDestination = { clicks += "reset" },
            )
        }
        listOf("Theme", "System default", "Light", "Default destination").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Reset to default").assertIsNotEnabled()
        rule.onNodeWithText("Dark").performClick()
        rule.onNodeWithText("Download/Melberen").performClick()
        assertEquals(listOf("DARK", "pick"), clicks)
    }

    @Test
    fun about() {
        val handler = object : UriHandler {
            override fun openUri(uri: String) { clicks += uri }
        }
        show {
            CompositionLocalProvider(LocalUriHandler provides handler) { AboutScreen() }
        }
        listOf("About Melberen", "Mission", "Roadmap", "Open source", "Found a problem?").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Visit repository").performClick()
        assertEquals(listOf("https://git.sample.example/dev/Melberen"), clicks)
    }

    @Test
    fun contactWithoutAMailAppStaysOpen() {
        shadowOf(rule.activity.application).checkActivities(true)
        show { ContactScreen() }
        rule.onNodeWithText("Send email").performClick()
        rule.onNodeWithText("Contact us").assertExists()
    }

    @Test
    fun donate() {
        show { DonateScreen() }
        listOf("Support development", "A personal note").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Support").assertIsEnabled()
    }
}
