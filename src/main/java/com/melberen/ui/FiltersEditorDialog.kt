package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melberen.model.BackgroundConfig
import com.melberen.model.ColorFilterConfig
import com.melberen.model.ColorFilterType
import com.melberen.model.ImageOutputFormat

/**
 * Colour filter and background editor over the selected image. Apply passes the filter and the
 * background to their callbacks, null for no filter or a transparent background.
 */
@Composable
fun FiltersEditorDialog(
    imageUri: Uri?,
    colorFilterConfig: ColorFilterConfig?,
    backgroundConfig: BackgroundConfig?,
    outputFormat: ImageOutputFormat,
    onColorFilterChange: (ColorFilterConfig?) -> Unit,
    onBackgroundConfigChange: (BackgroundConfig?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Seeded once, like the other editors; only Apply hands them on.
    val localColorConfig = remember { mutableStateOf(colorFilterConfig ?: ColorFilterConfig()) }
    val localBgConfig = remember { mutableStateOf(backgroundConfig ?: BackgroundConfig()) }
    val selectedTab = remember { mutableStateOf(localColorConfig.value.type.name) }
    // The preview takes at most 40% of the screen's height.
    val maxImageHeight = LocalConfiguration.current.screenHeightDp * 0.4f

    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = Modifier.fillMaxWidth().padding(16.dp), shape = RoundedCornerShape(16.dp)) {
            FiltersEditorDialogContent(
                maxImageHeight = maxImageHeight,
                // JPEG has no alpha channel, so a transparent background would not survive.
                showJpegWarning = outputFormat == ImageOutputFormat.JPEG,
                onDismiss = onDismiss,
                localBgConfig = localBgConfig,
                previewUri = imageUri,
                localColorConfig = localColorConfig,
                filterTypes = ColorFilterType.entries,
                selectedTab = selectedTab,
                onConfirm = { color, background ->
                    onColorFilterChange(color)
                    onBackgroundConfigChange(background)
                },
            )()
        }
    }
}
