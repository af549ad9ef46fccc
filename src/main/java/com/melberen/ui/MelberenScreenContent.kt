/*
 * Routes the app's content area to one screen, chosen by the current screen value in the UI state.
 * The class captures that state and all event handlers when it is constructed, and invoking it
 * with the inner padding composes the matching screen. Data flows one way: state fields go down
 * into the chosen screen, and user actions come back up through the stored callbacks, which this
 * class only forwards without acting on them.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

/**
 * The theme and default-destination handlers are used only by the settings branch, and every other
 * callback reaches only the home screen.
 */
internal class MelberenScreenContent(
	private val state: CompressionUiState,
	private val onPickFiles: () -> Unit,
	private val onCompressClick: () -> Unit,
	private val onImageConfigChange: (ImageCompressionConfig) -> Unit,
	private val onRemoveFile: (Uri) -> Unit,
	private val onClearSelection: () -> Unit,
	private val onPickDestination: () -> Unit,
	private val onClearDestination: () -> Unit,
	private val onExifDataChange: (ExifData?) -> Unit,
	private val onToggleTextEditor: () -> Unit,
	private val onTextsChange: (List<TextOverlayConfig>) -> Unit,
	private val onToggleDrawEditor: () -> Unit,
	private val onDrawConfigChange: (DrawConfig?) -> Unit,
	private val onToggleAdjustEditor: () -> Unit,
	private val onAdjustConfigChange: (AdjustConfig?) -> Unit,
	private val onToggleExifEditor: () -> Unit,
	private val onToggleCropEditor: () -> Unit,
	private val onCropBoundsChange: (CropBounds?) -> Unit,
	private val onToggleResizeEditor: () -> Unit,
	private val onResizeConfigChange: (ResizeConfig?) -> Unit,
	private val onBackgroundConfigChange: (BackgroundConfig?) -> Unit,
	private val onToggleColorFilterEditor: () -> Unit,
	private val onColorFilterChange: (ColorFilterConfig?) -> Unit,
	private val onRotate: (Float) -> Unit,
	private val onResetEditsClick: () -> Unit,
	private val onDeleteOriginalsChange: (Boolean) -> Unit,
	private val modifier: Modifier,
	private val onThemeModeChange: (ThemeMode) -> Unit,
	private val onPickDefaultDestination: () -> Unit,
	private val onClearDefaultDestination: () -> Unit,
) {
	@Composable
	internal operator fun invoke(innerPadding: PaddingValues) {
		// Any AppScreen value not listed here falls through to else and leaves the content area
		// empty.
		when (state.currentScreen) {
			// Home is the only branch given the whole state object, which is passed straight
			// through unfiltered.
			AppScreen.HOME -> HomeScreen(
				state = state,
				onPickFiles = onPickFiles,
				onCompressClick = onCompressClick,
				onImageConfigChange = onImageConfigChange,
				onRemoveFile = onRemoveFile,
				onClearSelection = onClearSelection,
				onPickDestination = onPickDestination,
				onClearDestination = onClearDestination,
				onExifDataChange = onExifDataChange,
				onToggleTextEditor = onToggleTextEditor,
				onTextsChange = onTextsChange,
				onToggleDrawEditor = onToggleDrawEditor,
				onDrawConfigChange = onDrawConfigChange,
				onToggleAdjustEditor = onToggleAdjustEditor,
				onAdjustConfigChange = onAdjustConfigChange,
				onToggleExifEditor = onToggleExifEditor,
				onToggleCropEditor = onToggleCropEditor,
				onCropBoundsChange = onCropBoundsChange,
				onToggleResizeEditor = onToggleResizeEditor,
				onResizeConfigChange = onResizeConfigChange,
				onBackgroundConfigChange = onBackgroundConfigChange,
				onToggleColorFilterEditor = onToggleColorFilterEditor,
				onColorFilterChange = onColorFilterChange,
				onRotate = onRotate,
				onResetEditsClick = onResetEditsClick,
				onDeleteOriginalsChange = onDeleteOriginalsChange,
				modifier = modifier.padding(innerPadding),
			)

			// Settings gets only three state fields, the saved folder path as its default
			// destination, the downloads label and the theme mode, rather than the whole state.
			AppScreen.SETTINGS -> SettingsScreen(
				defaultDestinationFolder = state.savedFolderPath,
				defaultDownloadsLabel = state.defaultDownloadsLabel,
				themeMode = state.themeMode,
				onThemeModeChange = onThemeModeChange,
				onPickDefaultDestination = onPickDefaultDestination,
				onClearDefaultDestination = onClearDefaultDestination,
				modifier = modifier.padding(innerPadding),
			)

			// About, contact and donate take no state or callbacks, only the padded modifier.
			AppScreen.ABOUT -> AboutScreen(modifier = modifier.padding(innerPadding))
			AppScreen.CONTACT -> ContactScreen(modifier = modifier.padding(innerPadding))
			AppScreen.DONATE -> DonateScreen(modifier = modifier.padding(innerPadding))
			else -> Unit
		}
	}
}
