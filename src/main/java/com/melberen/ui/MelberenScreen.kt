/*
 * Wraps the current screen in a modal navigation drawer and a top app bar, and forwards every
 * content callback unchanged to MelberenScreenContent. The drawer lists five navigation entries,
 * each highlighted by comparing state.currentScreen with its own AppScreen value, plus a
 * report-issue entry that is never highlighted. Each entry's click action is an object built from
 * its callback, or from the URI handler, together with the shared coroutine scope and drawer
 * state. The top bar's menu button opens that same drawer. MelberenScreenPreview renders the whole
 * frame with a default CompressionUiState and the no-op Preview callback objects.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R
import com.melberen.model.AdjustConfig
import com.melberen.model.AppScreen
import com.melberen.model.BackgroundConfig
import com.melberen.model.ColorFilterConfig
import com.melberen.model.CompressionUiState
import com.melberen.model.CropBounds
import com.melberen.model.DrawConfig
import com.melberen.model.ExifData
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.ResizeConfig
import com.melberen.model.TextOverlayConfig
import com.melberen.model.ThemeMode
import com.melberen.ui.theme.MelberenTheme
import kotlinx.coroutines.launch

/**
 * The app's frame: a navigation drawer and a top bar around the current screen.
 */
@Composable
fun MelberenScreen(
    state: CompressionUiState,
    onPickFiles: () -> Unit,
    onCompressClick: () -> Unit,
    onImageConfigChange: (ImageCompressionConfig) -> Unit,
    onRemoveFile: (Uri) -> Unit,
    onClearSelection: () -> Unit,
    onPickDestination: () -> Unit,
    onClearDestination: () -> Unit,
    onExifDataChange: (ExifData?) -> Unit,
    onToggleTextEditor: () -> Unit,
    onTextsChange: (List<TextOverlayConfig>) -> Unit,
    onToggleDrawEditor: () -> Unit,
    onDrawConfigChange: (DrawConfig?) -> Unit,
    onToggleAdjustEditor: () -> Unit,
    onAdjustConfigChange: (AdjustConfig?) -> Unit,
    onToggleExifEditor: () -> Unit,
    onToggleCropEditor: () -> Unit,
    onCropBoundsChange: (CropBounds?) -> Unit,
    onToggleResizeEditor: () -> Unit,
    onResizeConfigChange: (ResizeConfig?) -> Unit,
    onBackgroundConfigChange: (BackgroundConfig?) -> Unit,
    onToggleColorFilterEditor: () -> Unit,
    onColorFilterChange: (ColorFilterConfig?) -> Unit,
    onRotate: (Float) -> Unit,
    onResetEditsClick: () -> Unit,
    onDeleteOriginalsChange: (Boolean) -> Unit,
    onNavigateToHome: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToAbout: () -> Unit,
    onNavigateToDonate: () -> Unit,
    onNavigateToContact: () -> Unit,
    onThemeModeChange: (ThemeMode) -> Unit,
    onPickDefaultDestination: () -> Unit,
    onClearDefaultDestination: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered across recompositions and shared by the menu button and every drawer action, so
    // the drawer starts closed and all of them act on one drawer.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // DrawerState.open is a suspend function, so a click cannot call it directly; it is launched
    // in this composition-bound scope, and the same scope is handed to each drawer action.
    val scope = rememberCoroutineScope()
    // Only the report-issue entry receives this handler; the other entries get navigation
    // callbacks instead.
    val uriHandler = LocalUriHandler.current
    // The Scaffold below is the drawer's main content, so the open drawer slides over the top bar
    // and the screen alike.
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                // The header's 28 dp start and end padding is the same on both lines so the app
                // name and the subtitle stay aligned.
                Text(
                    stringResource(R.string.app_name),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.padding(start = 28.dp, top = 24.dp, end = 28.dp),
                )
                Text(
                    stringResource(R.string.subtitle),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(start = 28.dp, end = 28.dp, bottom = 16.dp),
                )
                // currentScreen holds one AppScreen value and each entry compares it against a
                // different constant, so at most one of these five entries is highlighted at a
                // time.
                DrawerItem(R.string.nav_home, Icons.Default.Home, state.currentScreen == AppScreen.HOME,
                    HomeNavigationAction(onNavigateToHome, scope, drawerState))
                DrawerItem(R.string.nav_settings, Icons.Default.Settings, state.currentScreen == AppScreen.SETTINGS,
                    SettingsNavigationAction(onNavigateToSettings, scope, drawerState))
                DrawerItem(R.string.nav_about, Icons.Default.Info, state.currentScreen == AppScreen.ABOUT,
                    AboutNavigationAction(onNavigateToAbout, scope, drawerState))
                DrawerItem(R.string.nav_donate, Icons.Default.Favorite, state.currentScreen == AppScreen.DONATE,
                    DonateNavigationAction(onNavigateToDonate, scope, drawerState))
                DrawerItem(R.string.nav_contact_us, Icons.Default.Email, state.currentScreen == AppScreen.CONTACT,
                    ContactNavigationAction(onNavigateToContact, scope, drawerState))
                // The report-issue entry passes false, so it never shows as selected, whatever the
                // current screen is.
                DrawerItem(R.string.nav_report_issue, Icons.Default.BugReport, false,
                    IssuesNavigationAction(uriHandler, scope, drawerState))
            }
        },
    ) {
        // The Scaffold measures the top bar and hands its height to the content as innerPadding.
        // MelberenScreenContent returns a function that is then invoked with that padding, which
        // lays the content out below the bar. The modifier parameter goes to the content, not to
        // the drawer or the Scaffold.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.app_name)) },
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { drawerState.open() } }) {
                            // The content description comes from Compose UI's own string
                            // resources, not from the app's R class.
                            Icon(
                                Icons.Default.Menu,
                                contentDescription = stringResource(androidx.compose.ui.R.string.navigation_menu),
                            )
                        }
                    },
                )
            },
        ) { innerPadding ->
            MelberenScreenContent(
                state, onPickFiles, onCompressClick, onImageConfigChange, onRemoveFile, onClearSelection,
                onPickDestination, onClearDestination, onExifDataChange, onToggleTextEditor, onTextsChange,
                onToggleDrawEditor, onDrawConfigChange, onToggleAdjustEditor, onAdjustConfigChange,
                onToggleExifEditor, onToggleCropEditor, onCropBoundsChange, onToggleResizeEditor,
                onResizeConfigChange, onBackgroundConfigChange, onToggleColorFilterEditor, onColorFilterChange,
                onRotate, onResetEditsClick, onDeleteOriginalsChange, modifier, onThemeModeChange,
                onPickDefaultDestination, onClearDefaultDestination,
            )(innerPadding)
        }
    }
}

/**
 * label is a string resource id, resolved during composition; the icon has no content description
 * because the label text beside it already names the entry.
 */
@Composable
private fun DrawerItem(label: Int, icon: ImageVector, selected: Boolean, onClick: () -> Unit) {
    // The 12 dp horizontal padding insets each entry from the edges of the drawer sheet.
    NavigationDrawerItem(
        label = { Text(stringResource(label)) },
        icon = { Icon(icon, contentDescription = null) },
        selected = selected,
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 12.dp),
    )
}

/**
 * The frame with an empty state and the no-op callbacks, for a look at the layout.
 */
@Composable
internal fun MelberenScreenPreview() {
    // MelberenTheme supplies the colors and typography that MaterialTheme reads inside the frame.
    MelberenTheme {
        // The arguments are positional and must follow MelberenScreen's parameter order. Many
        // callbacks share the type () -> Unit, so a swapped pair would still compile. The modifier
        // is left at its default.
        MelberenScreen(
            CompressionUiState(),
            PreviewOnPickFiles,
            PreviewOnCompressClick,
            PreviewOnImageConfigChange,
            PreviewOnRemoveFile,
            PreviewOnClearSelection,
            PreviewOnPickDestination,
            PreviewOnClearDestination,
            PreviewOnExifDataChange,
            PreviewOnToggleTextEditor,
            PreviewOnTextsChange,
            PreviewOnToggleDrawEditor,
            PreviewOnDrawConfigChange,
            PreviewOnToggleAdjustEditor,
            PreviewOnAdjustConfigChange,
            PreviewOnToggleExifEditor,
            PreviewOnToggleCropEditor,
            PreviewOnCropBoundsChange,
            PreviewOnToggleResizeEditor,
            PreviewOnResizeConfigChange,
            PreviewOnBackgroundConfigChange,
            PreviewOnToggleColorFilterEditor,
            PreviewOnColorFilterChange,
            PreviewOnRotate,
            PreviewOnResetEditsClick,
            PreviewOnDeleteOriginalsChange,
            PreviewOnNavigateToHome,
            PreviewOnNavigateToSettings,
            PreviewOnNavigateToAbout,
            PreviewOnNavigateToDonate,
            PreviewOnNavigateToContact,
            PreviewOnThemeModeChange,
            PreviewOnPickDefaultDestination,
            PreviewOnClearDefaultDestination,
        )
    }
}
