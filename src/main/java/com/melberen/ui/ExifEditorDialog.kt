package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melberen.model.ExifData
import com.melberen.util.readExifData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * EXIF editor for one image. The form starts from [exifData], else from the tags read from the
 * file; every edit goes to [onExifDataChange] at once (null: remove all metadata), and the caller
 * passes the new value back in as [exifData].
 */
@Composable
fun ExifEditorDialog(
    imageUri: Uri?,
    exifData: ExifData?,
    onExifDataChange: (ExifData?) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // The file's own tags, for the form's start and its reset to original.
    val originalExifData by produceState<ExifData?>(null, imageUri) {
        value = imageUri?.let { withContext(Dispatchers.IO) { readExifData(context.contentResolver, it) } }
    }
    val scrollState = rememberScrollState()

    // Full width less a margin; with the platform's default width the text fields never
    // settled under Robolectric.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = Modifier.fillMaxWidth().padding(16.dp), shape = RoundedCornerShape(16.dp)) {
            ExifEditorDialogContent(
                scrollState = scrollState,
                currentExif = exifData ?: originalExifData ?: ExifData(),
                onExifDataChange = onExifDataChange,
                onDismiss = onDismiss,
                originalExifData = originalExifData,
            )()
        }
    }
}
