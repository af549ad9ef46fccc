/*
 * Keeps one CompressionUiState in a MutableStateFlow, and every handler replaces it through update
 * with a copied value, so the screens see each change as one new state. In init, viewModelScope
 * runs two collectors over the settings store's flows and one pipeline that rebuilds the live
 * preview whenever the selected images or the image config change. Selection handlers classify the
 * picked URIs and reset the last batch. Editor handlers edit imageConfig or flip visibility flags.
 * onCompressClick copies the state, hands the selection to the repository's compress, and when
 * compress returns fills originalsToDelete if deleteOriginals is set.
 */
package com.melberen.ui

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melberen.R
import com.melberen.data.ImageCompressionRepository
import com.melberen.data.SettingsRepository
import com.melberen.model.AdjustConfig
import com.melberen.model.AppScreen
import com.melberen.model.BackgroundConfig
import com.melberen.model.ColorFilterConfig
import com.melberen.model.CompressionRequest
import com.melberen.model.CompressionType
import com.melberen.model.CompressionUiState
import com.melberen.model.CropBounds
import com.melberen.model.DrawConfig
import com.melberen.model.ExifData
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.LivePreviewState
import com.melberen.model.PreviewKind
import com.melberen.model.ResizeConfig
import com.melberen.model.SourceCategory
import com.melberen.model.TextOverlayConfig
import com.melberen.model.ThemeMode
import com.melberen.model.withoutVisualEdits
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the app's state; the screens read [state] and change it only through this class.
 */
class CompressionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Internal rather than private, so other code in this module can write it as well. Outside
     * readers get the read-only state below. It starts from the default CompressionUiState.
     */
    internal val _state = MutableStateFlow(CompressionUiState())
    val state: StateFlow<CompressionUiState> = _state.asStateFlow()

    /**
     * Setters write to this store and read nothing back; the state only changes once the store's
     * flows emit to the collectors.
     */
    private val settings = SettingsRepository(application)
    /** Compresses the batch; its edit and encode code also makes the live preview. */
    private val repository = ImageCompressionRepository(application)

    /**
     * All three coroutines live in viewModelScope, so they run until the view model is cleared and
     * are cancelled with it.
     */
    init {
        // Each collector is given this view model; launching them separately keeps one slow flow
        // from holding up the other.
        viewModelScope.launch { settings.themeMode.collect(ThemeModeCollector(this@CompressionViewModel)) }
        viewModelScope.launch { settings.savedFolder.collect(SavedFolderCollector(this@CompressionViewModel)) }
        // The live preview follows the selected images and the config; a change cancels the one running.
        viewModelScope.launch {
            // A document selection maps to an empty list, so switching to documents clears the
            // preview through the empty branch. distinctUntilChanged compares the list-and-config
            // pair, so state changes that touch neither part, such as toggling an editor flag or
            // progress updates, do not restart the preview.
            _state.map { (if (it.sourceCategory == SourceCategory.IMAGE) it.selectedFiles else emptyList()) to it.imageConfig }
                .distinctUntilChanged()
                .collectLatest { (uris, config) -> updateLivePreview(uris, config) }
        }
    }

    /** A preview per image with the config's edits, made off the main thread; kind NONE without images. */
    private suspend fun updateLivePreview(uris: List<Uri>, config: ImageCompressionConfig) {
        // An empty list resets livePreview to its defaults and returns before isGenerating is ever
        // set.
        if (uris.isEmpty()) {
            _state.update { it.copy(livePreview = LivePreviewState()) }
            return
        }
        // Only the flag is flipped here, so the previous previews stay on screen while new ones
        // are made.
        _state.update { it.copy(livePreview = it.livePreview.copy(isGenerating = true)) }
        // When collectLatest cancels this call, ensureActive throws before the next image. A stale
        // run then stops between items and never reaches the final update.
        val previews = withContext(Dispatchers.Default) {
            uris.map { ensureActive(); loadLivePreviewItem(getApplication(), repository, it, config) }
        }
        // Built fresh rather than copied, so any field not passed here takes its default.
        _state.update { it.copy(livePreview = LivePreviewState(PreviewKind.IMAGE, previews)) }
    }

    /** A new selection replaces the old one and starts a new batch; it must hold one kind of file. */
    fun onFilesPicked(uris: List<Uri>) {
        // Each URI is typed by its MIME type. A type starting with "image/" counts as IMAGE, and
        // anything else, including a null type, counts as DOCUMENT. distinct keeps one entry per
        // kind, so two JPEGs and a PDF give [IMAGE, DOCUMENT].
        val app = getApplication<Application>()
        val categories = uris.map {
            if (app.contentResolver.getType(it)?.startsWith("image/") == true) SourceCategory.IMAGE
            else SourceCategory.DOCUMENT
        }.distinct()
        // On a mixed selection only the message changes; the previous selection and batch stay as
        // they were.
        if (categories.size > 1) {
            _state.update { it.copy(selectionMessage = app.getString(R.string.select_files_same_type)) }
            return
        }
        // An empty list gives no categories, so sourceCategory becomes null and the message counts
        // 0 items.
        _state.update {
            it.withoutBatch().copy(
                selectedFiles = uris,
                sourceCategory = categories.firstOrNull(),
                selectionMessage = app.getString(R.string.items_selected, uris.size),
            )
        }
    }

    /** The state with the last batch's results, counts and sizes cleared. */
    private fun CompressionUiState.withoutBatch() = copy(
        results = emptyList(),
        processed = 0,
        total = 0,
        originalSizeBytes = 0L,
        compressedSizeBytes = 0L,
        lastResult = null,
    )

    /**
     * List minus drops only the first occurrence of uri.
     */
    fun onRemoveFile(uri: Uri) {
        val files = _state.value.selectedFiles - uri
        // Removing the last file goes through onClearSelection, so sourceCategory is reset as
        // well.
        if (files.isEmpty()) onClearSelection()
        else _state.update {
            it.copy(
                selectedFiles = files,
                selectionMessage = getApplication<Application>().getString(R.string.items_selected, files.size),
            )
        }
    }

    /**
     * Results and the destination folder stay. The null category makes the preview pipeline emit
     * an empty list and reset the preview.
     */
    fun onClearSelection() {
        _state.update { it.copy(selectedFiles = emptyList(), sourceCategory = null, selectionMessage = null) }
    }

    fun onDestinationPicked(uri: Uri) = _state.update { it.copy(destinationFolder = uri) }

    fun onClearDestination() = _state.update { it.copy(destinationFolder = null) }

    /**
     * Replaces the whole config, unlike the helpers below, which change one field of the current
     * config.
     */
    fun onImageConfigChange(config: ImageCompressionConfig) = _state.update { it.copy(imageConfig = config) }

    /**
     * change runs inside update on the latest imageConfig. Because update may retry its lambda
     * when another write races it, change must have no side effects.
     */
    private fun updateConfig(change: (ImageCompressionConfig) -> ImageCompressionConfig) =
        _state.update { it.copy(imageConfig = change(it.imageConfig)) }

    /** The EXIF editor's null means remove all metadata; its data means write these tags. */
    fun onExifDataChange(exifData: ExifData?) = updateConfig { it.copy(exifData = exifData, stripExif = exifData == null) }

    fun onTextsChange(texts: List<TextOverlayConfig>) = updateConfig { it.copy(texts = texts) }

    fun onDrawConfigChange(config: DrawConfig?) = updateConfig { it.copy(drawConfig = config) }

    fun onAdjustConfigChange(config: AdjustConfig?) = updateConfig { it.copy(adjustConfig = config) }

    fun onCropBoundsChange(bounds: CropBounds?) = updateConfig { it.copy(cropBounds = bounds) }

    fun onResizeConfigChange(config: ResizeConfig?) = updateConfig { it.copy(resizeConfig = config) }

    fun onBackgroundConfigChange(config: BackgroundConfig?) = updateConfig { it.copy(backgroundConfig = config) }

    fun onColorFilterChange(config: ColorFilterConfig?) = updateConfig { it.copy(colorFilterConfig = config) }

    /** Turns the image by [degrees] more (negative: counter-clockwise), kept within 0..360. */
    fun onRotate(degrees: Float) = updateConfig { it.copy(rotationDegrees = (it.rotationDegrees + degrees).mod(360f)) }

    fun onResetEditsClick() = updateConfig { it.withoutVisualEdits() }

    fun onToggleTextEditor() = _state.update { it.copy(isTextEditorVisible = !it.isTextEditorVisible) }

    fun onToggleDrawEditor() = _state.update { it.copy(isDrawEditorVisible = !it.isDrawEditorVisible) }

    fun onToggleAdjustEditor() = _state.update { it.copy(isAdjustEditorVisible = !it.isAdjustEditorVisible) }

    fun onToggleExifEditor() = _state.update { it.copy(isExifEditorVisible = !it.isExifEditorVisible) }

    fun onToggleCropEditor() = _state.update { it.copy(isCropEditorVisible = !it.isCropEditorVisible) }

    fun onToggleResizeEditor() = _state.update { it.copy(isResizeEditorVisible = !it.isResizeEditorVisible) }

    fun onToggleColorFilterEditor() =
        _state.update { it.copy(isColorFilterEditorVisible = !it.isColorFilterEditorVisible) }

    /**
     * Compresses the selection as one batch; with deleteOriginals, the sources of its changed
     * results then wait in originalsToDelete for the confirm dialog.
     */
    fun onCompressClick() {
        // The request is built from this copy, so edits made while the batch runs do not change
        // what is compressed.
        val current = _state.value
        // Returns early when nothing can be processed or a batch is already running.
        if (!current.canProcessSelection || current.isProcessing) return
        // The previous batch's results and counts are cleared before the new one starts.
        _state.update { it.withoutBatch().copy(isProcessing = true) }
        viewModelScope.launch {
            // compress is given a reducer bound to this view model. This coroutine suspends until
            // compress returns.
            repository.compress(
                CompressionRequest(CompressionType.IMAGE, current.selectedFiles, current.imageConfig, current.destinationFolder),
                CompressionProgressReducer(this@CompressionViewModel),
            )
            // Runs after compress returns and reads results and deleteOriginals from the state as
            // they are at that moment. Only results passing ChangedResultFilter contribute a
            // source URI.
            _state.update {
                it.copy(
                    isProcessing = false,
                    originalsToDelete = if (it.deleteOriginals) it.results.filter(ChangedResultFilter).map(CompressionResultSource) else emptyList(),
                )
            }
        }
    }

    /**
     * Emptying the list is how both cancel and confirm end the delete prompt here.
     */
    fun onDeleteOriginalsDismiss() = _state.update { it.copy(originalsToDelete = emptyList()) }

    /**
     * Read when a batch finishes, not when it starts, so a toggle made during a run still counts.
     */
    fun onDeleteOriginalsChange(deleteOriginals: Boolean) = _state.update { it.copy(deleteOriginals = deleteOriginals) }

    fun onNavigate(screen: AppScreen) = _state.update { it.copy(currentScreen = screen) }

    // Settings are written to the store; its flows bring them back into the state.
    fun onThemeModeChange(mode: ThemeMode) = settings.setThemeMode(mode)

    /**
     * Stored as the URI's string form; the clear handler below stores null instead.
     */
    fun onDefaultDestinationPicked(uri: Uri) = settings.setSavedFolder(uri.toString())

    fun onClearDefaultDestination() = settings.setSavedFolder(null)
}
