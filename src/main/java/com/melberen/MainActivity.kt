/*
 * Hosts the app's single Compose screen, reading state from CompressionViewModel and forwarding
 * every screen callback either to it or to one of four activity result launchers. The file and
 * folder pickers hand the chosen URIs back to the view model. The default destination picker first
 * keeps persistable read and write access to the folder. While the state lists originals to
 * delete, a dialog asks for confirmation. deleteOriginals then removes plain documents directly
 * and sends media store items through the system's delete request, and a refusal there shows the
 * same failure toast.
 */
package com.melberen

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.melberen.model.AppScreen
import com.melberen.ui.CompressionViewModel
import com.melberen.ui.DeleteOriginalsDialog
import com.melberen.ui.MelberenScreen
import com.melberen.ui.theme.MelberenTheme

/** Accepted MIME‑type patterns. */
private val SUPPORTED_MIME_TYPES: Array<String> = arrayOf(
    "image/*",
    "application/msword",                                                   // .doc
    "application/vnd.openxmlformats-officedocument." +
        "wordprocessingml.document",                                        // .docx
)

/**
 * Convert a document URI to a [MediaStore] URI.
 *
 * - `media` — returned as‑is
 * - `com.android.providers.media.documents` — converted via [DocumentsContract]
 *   for images, audio and video
 * - anything else — `null`
 */
private fun toMediaStoreUri(uri: Uri): Uri? {
    // Example: a documents URI whose ID is images:42 gives type images and id 42, so the result is
    // the external images content URI with 42 appended.
    return when (uri.authority) {
        "media" -> uri

        "com.android.providers.media.documents" -> {
            // The ID has the form type:id, and !! throws if the provider returns null.
            val docId = DocumentsContract.getDocumentId(uri)!!
            // An ID without a colon gives an empty type and a null id, so the result is null.
            val split = docId.substringBefore(':', "")
            // A non-numeric id part also ends in null through toLongOrNull.
            val mediaId = docId.substringAfter(':', "").toLongOrNull()
            if (mediaId != null) {
                // Any type other than images, audio or video, for example a generic document, has
                // no MediaStore table and yields null.
                val contentUri = when (split) {
                    "images" -> MediaStore.Images.Media.getContentUri("external")
                    "audio" -> MediaStore.Audio.Media.getContentUri("external")
                    "video" -> MediaStore.Video.Media.getContentUri("external")
                    else -> null
                }
                contentUri?.let { ContentUris.withAppendedId(it, mediaId) }
            } else null
        }

        else -> null
    }
}

/**
 * The only activity: shows [MelberenScreen] in the chosen theme and opens the system pickers for it.
 */
class MainActivity : ComponentActivity() {
    /**
     * Scoped to the activity, so the same instance and its state survive configuration changes.
     */
    private val viewModel: CompressionViewModel by viewModels()

    /**
     * The list is empty when the user cancels, and that case is ignored.
     */
    private val pickFiles = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNotEmpty()) viewModel.onFilesPicked(uris)
    }

    /**
     * Launching with null starts the picker at its default location; the grant here is not
     * persisted, unlike the default destination.
     */
    private val pickDestination = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) viewModel.onDestinationPicked(uri)
    }

    // The default destination is used again after a restart, so its access is kept.
    private val pickDefaultDestination = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            // Taken before the view model sees the URI, so the grant outlives process restarts
            // until it is released.
            contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            )
            viewModel.onDefaultDestinationPicked(uri)
        }
    }

    // The system's own dialog asks before media store items are deleted; a refusal keeps them.
    private val deleteRequest = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        // Only a refusal or cancel needs handling, because on success the system has already
        // deleted the items.
        if (it.resultCode != RESULT_OK) showDeleteFailed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Every new state emitted by the view model recomposes the whole tree below.
            val state by viewModel.state.collectAsState()
            MelberenTheme(state.themeMode) {
                MelberenScreen(
                    state = state,
                    onPickFiles = { pickFiles.launch(SUPPORTED_MIME_TYPES) },
                    onCompressClick = viewModel::onCompressClick,
                    onImageConfigChange = viewModel::onImageConfigChange,
                    onRemoveFile = viewModel::onRemoveFile,
                    onClearSelection = viewModel::onClearSelection,
                    onPickDestination = { pickDestination.launch(null) },
                    onClearDestination = viewModel::onClearDestination,
                    onExifDataChange = viewModel::onExifDataChange,
                    onToggleTextEditor = viewModel::onToggleTextEditor,
                    onTextsChange = viewModel::onTextsChange,
                    onToggleDrawEditor = viewModel::onToggleDrawEditor,
                    onDrawConfigChange = viewModel::onDrawConfigChange,
                    onToggleAdjustEditor = viewModel::onToggleAdjustEditor,
                    onAdjustConfigChange = viewModel::onAdjustConfigChange,
                    onToggleExifEditor = viewModel::onToggleExifEditor,
                    onToggleCropEditor = viewModel::onToggleCropEditor,
                    onCropBoundsChange = viewModel::onCropBoundsChange,
                    onToggleResizeEditor = viewModel::onToggleResizeEditor,
                    onResizeConfigChange = viewModel::onResizeConfigChange,
                    onBackgroundConfigChange = viewModel::onBackgroundConfigChange,
                    onToggleColorFilterEditor = viewModel::onToggleColorFilterEditor,
                    onColorFilterChange = viewModel::onColorFilterChange,
                    onRotate = viewModel::onRotate,
                    onResetEditsClick = viewModel::onResetEditsClick,
                    onDeleteOriginalsChange = viewModel::onDeleteOriginalsChange,
                    onNavigateToHome = { viewModel.onNavigate(AppScreen.HOME) },
                    onNavigateToSettings = { viewModel.onNavigate(AppScreen.SETTINGS) },
                    onNavigateToAbout = { viewModel.onNavigate(AppScreen.ABOUT) },
                    onNavigateToDonate = { viewModel.onNavigate(AppScreen.DONATE) },
                    onNavigateToContact = { viewModel.onNavigate(AppScreen.CONTACT) },
                    onThemeModeChange = viewModel::onThemeModeChange,
                    onPickDefaultDestination = { pickDefaultDestination.launch(null) },
                    onClearDefaultDestination = viewModel::onClearDefaultDestination,
                )
                // Confirm starts deletion with the current list and then calls the same dismiss
                // handler as cancel.
                if (state.originalsToDelete.isNotEmpty()) {
                    DeleteOriginalsDialog(
                        count = state.originalsToDelete.size,
                        onConfirm = { deleteOriginals(state.originalsToDelete); viewModel.onDeleteOriginalsDismiss() },
                        onDismiss = viewModel::onDeleteOriginalsDismiss,
                    )
                }
            }
        }
    }

    /**
     * Media store items (Android 11 and later) go through the system's delete request; other
     * documents are deleted at once, and one that stays shows delete_originals_failed.
     */
    private fun deleteOriginals(uris: List<Uri>) {
        // A URI goes to the system request only on Android 11+ and only if it maps to MediaStore;
        // on Android 10 a media documents URI lands in others and is deleted directly.
        val (media, others) = uris.partition { Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && toMediaStoreUri(it) != null }
        // An item counts as failed when its delete returns false or throws, since runCatching
        // turns exceptions such as SecurityException into false.
        val failed = others.filterNot {
            runCatching {
                // Document URIs go through their provider; any other URI succeeds only if at least
                // one row was removed.
                if (DocumentsContract.isDocumentUri(this, it)) DocumentsContract.deleteDocument(contentResolver, it)
                else contentResolver.delete(it, null, null) > 0
            }.getOrDefault(false)
        }
        // One toast covers any number of failures.
        if (failed.isNotEmpty()) showDeleteFailed()
        if (media.isNotEmpty()) {
            // Each item converts again to its MediaStore form, which the partition already checked
            // exists, so mapNotNull drops nothing.
            val request = MediaStore.createDeleteRequest(contentResolver, media.mapNotNull(::toMediaStoreUri))
            // Opens the system confirmation; its outcome arrives in deleteRequest.
            deleteRequest.launch(IntentSenderRequest.Builder(request).build())
        }
    }

    private fun showDeleteFailed() = Toast.makeText(this, R.string.delete_originals_failed, Toast.LENGTH_LONG).show()
}
