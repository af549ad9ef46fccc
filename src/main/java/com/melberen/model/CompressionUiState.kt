package com.melberen.model

import android.net.Uri

/**
 * Everything the screens show. processed and total count the current batch; savedFolderPath is the
 * default destination chosen in Settings (a Uri string), destinationFolder the one for this batch.
 */
data class CompressionUiState(
    val currentScreen: AppScreen = AppScreen.HOME,
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val savedFolderPath: String? = null,
    val destinationFolder: Uri? = null,
    val defaultDownloadsLabel: String = "Download/Melberen",
    val selectedFiles: List<Uri> = emptyList(),
    val sourceCategory: SourceCategory? = null,
    val selectionMessage: String? = null,
    val errorMessage: String? = null,
    val imageConfig: ImageCompressionConfig = ImageCompressionConfig(),
    val livePreview: LivePreviewState = LivePreviewState(),
    val isCropEditorVisible: Boolean = false,
    val isResizeEditorVisible: Boolean = false,
    val isExifEditorVisible: Boolean = false,
    val isTextEditorVisible: Boolean = false,
    val isAdjustEditorVisible: Boolean = false,
    val isDrawEditorVisible: Boolean = false,
    val isColorFilterEditorVisible: Boolean = false,
    val isProcessing: Boolean = false,
    val deleteOriginals: Boolean = false,
    // The sources the delete-originals dialog asks about after a batch; empty: no dialog.
    val originalsToDelete: List<Uri> = emptyList(),
    val results: List<CompressionResult> = emptyList(),
    val processed: Int = 0,
    val total: Int = 0,
    val originalSizeBytes: Long = 0L,
    val compressedSizeBytes: Long = 0L,
    val lastResult: CompressionResult? = null,
) {
    /** Only a non-empty selection of images can be compressed. */
    val canProcessSelection: Boolean
        get() = selectedFiles.isNotEmpty() && sourceCategory == SourceCategory.IMAGE
}
