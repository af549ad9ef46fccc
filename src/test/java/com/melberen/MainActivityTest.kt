/*
 * Drives MainActivity under Robolectric on a tall screen to check the start screen's jobs. These
 * are picking and removing images, opening every drawer entry, keeping a chosen theme for a newly
 * launched activity, and filling the home destination from the default chosen in settings. Drawer
 * entries are opened through the navigation menu icon. List entries are recognised by having a
 * remove button beside them, which separates them from the same name shown elsewhere. View models
 * are always fetched from the activity under test, so a second activity gets its own instance.
 */
package com.melberen

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.melberen.model.SourceCategory
import com.melberen.model.ThemeMode
import com.melberen.stubs.FolderDocumentsProvider
import com.melberen.ui.CompressionViewModel
import com.melberen.ui.theme.md_theme_dark_surface
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start jobs, through MainActivity: picking, the drawer, the theme and the default destination. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
class MainActivityTest {
    /**
     * Launches MainActivity before each test.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Supplies fresh folders for the images and the stubs in each test.
     */
    @get:Rule
    val temp = TemporaryFolder()

    private fun text(id: Int) = rule.activity.getString(id)

    /**
     * Defaults to the rule's activity; the theme test passes a newly launched activity to read
     * that activity's own view model.
     */
    private fun viewModel(activity: MainActivity = rule.activity) =
        ViewModelProvider(activity)[CompressionViewModel::class.java]

    private fun openDrawerItem(label: Int) {
        // The drawer opens through the icon whose description comes from Compose UI's own string
        // resources.
        rule.onNodeWithContentDescription(text(androidx.compose.ui.R.string.navigation_menu)).performClick()
        // Requiring a click action picks the drawer entry rather than a title that shows the same
        // text.
        rule.onNode(hasText(text(label)) and hasClickAction()).performClick()
        // Waits for the drawer to close and the screen to change before the caller looks for
        // anything.
        rule.waitForIdle()
    }

    /** A file name in the selection list, beside the remove buttons. */
    private fun listed(name: String) = hasText(name) and hasAnySibling(hasContentDescription(text(R.string.remove)))

    @Test
    fun pickingTwoImagesListsBothAndRemovingOneLeavesOne() {
        // The two PNGs are offered as media store items from a fresh stub folder; pickImages
        // returns the intent the picker was opened with.
        val request = rule.pickImages(pickedUris(listOf(pngFile(temp.root, "a.png"), pngFile(temp.root, "b.png")), temp.newFolder()))
        // The picker must ask for images plus the two Word document types, in this order, since
        // assertArrayEquals compares element by element.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        assertArrayEquals(
            arrayOf("image/*", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
            request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES),
        )
        rule.onNode(listed("a.png")).assertExists()
        rule.onNode(listed("b.png")).assertExists()
        // The selection count is formatted with 2.
        rule.onNodeWithText(rule.activity.getString(R.string.items_selected, 2)).assertExists()

        // The remove buttons follow the list's order: the first one is a.png's.
        rule.onAllNodesWithContentDescription(text(R.string.remove))[0].performClick()
        // Only a.png's entry is gone; b.png's remains.
        rule.onNode(listed("a.png")).assertDoesNotExist()
        rule.onNode(listed("b.png")).assertExists()
        // The state keeps one file, and the source category stays IMAGE after the removal.
        assertEquals(1, viewModel().state.value.selectedFiles.size)
        assertEquals(SourceCategory.IMAGE, viewModel().state.value.sourceCategory)
    }

    @Test
    fun eachDrawerItemOpensItsScreen() {
        // Each screen is recognised by a text that only that screen shows.
        openDrawerItem(R.string.nav_settings)
        rule.onNodeWithText(text(R.string.theme_title)).assertExists()
        openDrawerItem(R.string.nav_about)
        rule.onNodeWithText(text(R.string.about_title)).assertExists()
        openDrawerItem(R.string.nav_donate)
        rule.onNodeWithText(text(R.string.support_development)).assertExists()
        openDrawerItem(R.string.nav_contact_us)
        rule.onNodeWithText(text(R.string.contact_description)).assertExists()
        // Home is opened last among the screens and is recognised by its Select images button.
        openDrawerItem(R.string.nav_home)
        rule.onNodeWithText(text(R.string.select_images)).assertExists()

        // This entry opens no screen: it starts an ACTION_VIEW intent, which nextStartedActivity
        // takes from the activity's queue of started intents.
        openDrawerItem(R.string.nav_report_issue)
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://git.sample.example/dev/Melberen/issues"), intent.data)
    }

    @Test
    fun darkThemeChosenInSettingsPersistsAcrossANewActivity() {
        openDrawerItem(R.string.nav_settings)
        // Choosing the dark option, then waiting, lets the choice be applied before a second
        // activity starts.
        rule.onNodeWithText(text(R.string.theme_dark)).performClick()
        rule.waitForIdle()

        // A separately launched activity gets a new view model, so reading DARK there shows the
        // choice outlasted the first activity.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(ThemeMode.DARK, viewModel(activity).state.value.themeMode)
                // The top bar is drawn in the dark scheme's surface colour.
                val bitmap = activity.screenshot()
                // Samples a pixel 2 px in from the top-right corner, where the top bar is drawn,
                // and expects the dark surface colour.
                assertEquals(md_theme_dark_surface.toArgb(), bitmap.getPixel(bitmap.width - 2, 2))
            }
        }
    }

    @Test
    fun defaultDestinationChosenInSettingsFillsTheHomeDestination() {
        // A document tree over a folder named Pictures stands as the folder the user will choose.
        val tree = FolderDocumentsProvider.install(rule.activity, temp.newFolder("Pictures"))
        openDrawerItem(R.string.nav_settings)
        // The settings screen shows the current default under the label held in state; tapping it
        // opens the folder picker.
        rule.onNodeWithText(viewModel().state.value.defaultDownloadsLabel).performClick()
        // Answers the picker with the tree, as if the user had chosen it.
        rule.activity.answerPicker(listOf(tree))
        openDrawerItem(R.string.nav_home)

        // The home screen's destination is the chosen tree, and its last path segment appears as
        // the label.
        assertEquals(tree, viewModel().state.value.destinationFolder)
        rule.onNodeWithText(tree.lastPathSegment!!).assertExists()
    }
}
