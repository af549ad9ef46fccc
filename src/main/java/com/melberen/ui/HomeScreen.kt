/*
 * Derives display values from the UI state, lays out the screen as a lazy column of item objects,
 * then shows whichever editor dialogs the state flags ask for. Each item class is built from state
 * and callbacks and invoked with its LazyItemScope, so the screen itself holds almost no state:
 * only the rotate editor's flag and a cached display name of the first file. All edits flow out
 * through the callbacks, and new values come back in through a fresh state.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R
import com.melberen.model.AdjustConfig
import com.melberen.model.BackgroundConfig
import com.melberen.model.ColorFilterConfig
import com.melberen.model.CompressionUiState
import com.melberen.model.CropBounds
import com.melberen.model.DrawConfig
import com.melberen.data.extension
import com.melberen.data.outputBaseName
import com.melberen.model.ExifData
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.ImageOutputFormat
import com.melberen.model.ResizeConfig
import com.melberen.model.SourceCategory
import com.melberen.model.TextOverlayConfig

/**
 * The Home screen: the selection, the live preview with the editor buttons, the output settings,
 * the start bar, the progress and the results, in that order.
 */
@Composable
fun HomeScreen(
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
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // True only for the IMAGE category with exactly one file; two images, or one file of another
    // category, give false.
    val singleImageSelected = state.sourceCategory == SourceCategory.IMAGE && state.selectedFiles.size == 1
    val cropApplied = state.imageConfig.cropBounds != null
    // EXIF is edited per image; several images only get theirs removed or restored.
    val exifEditingEnabled = singleImageSelected
    // The rotate editor's flag lives here, not in the state.
    val isRotateEditorVisible = remember { mutableStateOf(false) }
    // Read here because stringResource needs a composable context; the item class only receives
    // the plain string.
    val defaultFormatLabel = stringResource(R.string.default_text)
    val firstFile = state.selectedFiles.firstOrNull()
    // Keyed on the first file, so the name lookup reruns only when that file changes; no selection
    // gives an empty name.
    val firstName = remember(firstFile) { firstFile?.let { displayNameOf(context, it) }.orEmpty() }
    // Lowercased text after the last dot, e.g. "Photo.PNG" gives "png"; a name without a dot gives
    // an empty string.
    val extension = firstName.substringAfterLast('.', "").lowercase()
    // An extension matching no format's extension, including an empty one, falls back to JPEG.
    val originalFormat = ImageOutputFormat.entries.firstOrNull { it.extension == extension } ?: ImageOutputFormat.JPEG
    // The default name uses the chosen output format's extension, not the source file's, so
    // changing the format changes the suggested name.
    val defaultFileName = if (firstName.isEmpty()) "" else {
        "${outputBaseName(firstName)}.${state.imageConfig.outputFormat.extension}"
    }
    // Total original size over all previews; zero while there are no previews.
    val referenceBytes = state.livePreview.previews.sumOf { it.originalBytes }
    // A saved folder shows as the last segment of its URI, or the raw string if it has none;
    // without a saved folder the default downloads label is used.
    val defaultDestinationLabel = state.savedFolderPath?.let { Uri.parse(it).lastPathSegment ?: it }
        ?: state.defaultDownloadsLabel

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each item object is created inside its item lambda and invoked at once with that item's
        // scope.
        item { SourceCardItem(state, onRemoveFile, onClearSelection, onPickFiles)(this) }
        item {
            HomeScreenItemContent(
                state, singleImageSelected, cropApplied, onToggleCropEditor, onToggleResizeEditor,
                onToggleColorFilterEditor, exifEditingEnabled, onToggleExifEditor, onResetEditsClick,
                onToggleTextEditor, onToggleAdjustEditor, onToggleDrawEditor, isRotateEditorVisible,
            )(this)
        }
        item {
            HomeScreenOutputItem(
                state, exifEditingEnabled, onPickDestination, onClearDestination, onToggleExifEditor,
                defaultFormatLabel, originalFormat, defaultFileName, referenceBytes, onImageConfigChange,
                defaultDestinationLabel,
            )(this)
        }
        item { HomeScreenActionBarItem(state, onDeleteOriginalsChange, onImageConfigChange, onCompressClick)(this) }
        item { HomeScreenProgressItem(state)(this) }
        item { HomeScreenResultsItem(state)(this) }
    }

    // Each editor shows while its flag is set, for the first selected image as rotated and cropped
    // so far; its dismiss clears the flag and its result goes to its on…Change callback.
    val imageUri = state.selectedFiles.firstOrNull()
    val config = state.imageConfig
    // The crop editor gets the rotation but, unlike the others, not the crop as a transform: the
    // crop is what it edits.
    if (state.isCropEditorVisible) {
        CropEditorDialog(imageUri, config.cropBounds, onCropBoundsChange, onToggleCropEditor, config.rotationDegrees)
    }
    if (state.isResizeEditorVisible) {
        ResizeEditorDialog(
            imageUri, config.resizeConfig, onResizeConfigChange, onToggleResizeEditor, config.rotationDegrees,
            config.cropBounds,
        )
    }
    // Uses the local flag; its dismiss lambda clears it directly instead of calling back to the
    // caller.
    if (isRotateEditorVisible.value) {
        RotateEditorDialog(imageUri, config.rotationDegrees, onRotate, { isRotateEditorVisible.value = false }, config.cropBounds)
    }
    if (state.isColorFilterEditorVisible) {
        FiltersEditorDialog(
            imageUri, config.colorFilterConfig, config.backgroundConfig, config.outputFormat, onColorFilterChange,
            onBackgroundConfigChange, onToggleColorFilterEditor,
        )
    }
    // With the flag set but neither branch true, such as an empty selection or a single non-image
    // file, no EXIF dialog appears.
    if (state.isExifEditorVisible) {
        if (exifEditingEnabled) {
            ExifEditorDialog(imageUri, config.exifData, onExifDataChange, onToggleExifEditor)
        } else if (state.selectedFiles.size > 1) {
            // copy keeps every other setting and changes only stripExif, so the toggle cannot
            // reset other edits.
            RemoveExifDialog(config.stripExif, { onImageConfigChange(config.copy(stripExif = it)) }, onToggleExifEditor)
        }
    }
    if (state.isTextEditorVisible) {
        TextEditorDialog(imageUri, config.texts, onTextsChange, onToggleTextEditor, config.rotationDegrees, config.cropBounds)
    }
    if (state.isAdjustEditorVisible) {
        AdjustEditorDialog(
            imageUri, config.adjustConfig, onAdjustConfigChange, onToggleAdjustEditor, config.rotationDegrees,
            config.cropBounds,
        )
    }
    if (state.isDrawEditorVisible) {
        DrawEditorDialog(
            imageUri, config.drawConfig, onDrawConfigChange, onToggleDrawEditor, config.rotationDegrees,
            config.cropBounds,
        )
    }
}
