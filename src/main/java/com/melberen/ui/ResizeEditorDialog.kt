/*
 * Builds a ResizeConfig from remembered state holders: the percentage-mode flag, the slider
 * percentage, the aspect lock, and the width and height strings. The image's size after EXIF
 * orientation, rotation and crop is read off the main thread. That size supplies the aspect ratio
 * passed to the field callbacks and the pixel values shown in percentage mode. Each control, and
 * Apply and Reset, is handed the MutableState holders themselves rather than their values, so all
 * of them work on the same state.
 */
package com.melberen.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.exifinterface.media.ExifInterface
import com.melberen.R
import com.melberen.model.CropBounds
import com.melberen.model.ResizeConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Full-screen resize editor: a percentage slider, or width and height in pixels (typing one leaves
 * percentage mode), with the aspect ratio kept or not. The sizes are those of the image as the
 * resize step gets it: upright, rotated by [rotationDegrees] and cut to [cropBounds]. Apply passes a
 * [ResizeConfig] to [onResizeConfigChange]; Reset passes null.
 */
@Composable
fun ResizeEditorDialog(
    imageUri: Uri?,
    resizeConfig: ResizeConfig?,
    onResizeConfigChange: (ResizeConfig?) -> Unit,
    onDismiss: () -> Unit,
    rotationDegrees: Float = 0f,
    cropBounds: CropBounds? = null,
) {
    // Captured during composition because the produceState coroutine below needs a Context for the
    // content resolver.
    val context = LocalContext.current
    // Seeded once from resizeConfig; no config means 100% with the aspect ratio kept.
    val isPercentage = remember { mutableStateOf(resizeConfig?.isPercentage ?: true) }
    // A pixel-mode config stores pixels in width, so width is read as a percentage only when
    // isPercentage is true; otherwise the slider starts at 100.
    val currentPct = remember {
        mutableFloatStateOf(resizeConfig?.takeIf { it.isPercentage }?.width?.toFloat() ?: 100f)
    }
    // With no config the aspect lock starts on.
    val maintainAspect = remember { mutableStateOf(resizeConfig?.maintainAspectRatio ?: true) }
    // The pixel fields start filled only from a pixel-mode config. In percentage mode they start
    // empty until the effect below fills them from the image size.
    val widthStr = remember { mutableStateOf(resizeConfig?.takeIf { !it.isPercentage }?.width?.toString().orEmpty()) }
    val heightStr = remember { mutableStateOf(resizeConfig?.takeIf { !it.isPercentage }?.height?.toString().orEmpty()) }

    // The state starts null, and a new Uri, rotation or crop restarts the producer. The result is
    // null with no Uri, with an unreadable image, or when computeProcessedImageGeometry returns
    // null.
    val imageDimensions = produceState<IntSize?>(null, imageUri, rotationDegrees, cropBounds) {
        // Only the file read runs on Dispatchers.IO; the geometry math runs after it returns.
        value = imageUri?.let { uri ->
            withContext(Dispatchers.IO) { orientedImageSize(context, uri) }
        }?.let { size ->
            // Geometry units are the upright image's height, e.g. 4000x3000 at 90° gives 3000x4000.
            computeProcessedImageGeometry(size.width.toFloat() / size.height, rotationDegrees, cropBounds)
                ?.let { IntSize((it.contentWidth * size.height).roundToInt(), (it.contentHeight * size.height).roundToInt()) }
        }
    }.value
    // Width over height of the processed size, for example 3000x4000 gives 0.75. It is null until
    // that size is known, and the field callbacks receive that null.
    val aspectRatio = imageDimensions?.let { it.width.toFloat() / it.height }
    // In percentage mode the fields show the pixels the percentage gives, once the size is known.
    LaunchedEffect(imageDimensions) {
        // Runs whenever imageDimensions changes, and does nothing in pixel mode, so typed values
        // are left alone.
        if (imageDimensions != null && isPercentage.value) {
            // roundToInt rounds halves up. For example, a width of 1001 at 50% is 500.5, which
            // shows as "501".
            widthStr.value = (imageDimensions.width * currentPct.floatValue / 100f).roundToInt().toString()
            heightStr.value = (imageDimensions.height * currentPct.floatValue / 100f).roundToInt().toString()
        }
    }

    // Reset also receives imageDimensions, which is null until the size has loaded.
    EditorDialogFrame(
        title = R.string.resize,
        onDismiss = onDismiss,
        onApply = ResizeConfirmAction(
            onResizeConfigChange, onDismiss, isPercentage, currentPct, maintainAspect, widthStr, heightStr,
        ),
        onReset = ResizeResetAction(
            imageDimensions, onResizeConfigChange, isPercentage, currentPct, maintainAspect, widthStr, heightStr,
        ),
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.resize_percentage), style = MaterialTheme.typography.labelLarge)
                // toInt truncates, so a slider value of 49.8 reads 49%.
                Text("${currentPct.floatValue.toInt()}%", style = MaterialTheme.typography.bodyMedium)
            }
            // The range 1..100 means the slider can only shrink the image, never enlarge it or
            // reach zero. Its callback gets imageDimensions and both string holders alongside the
            // percentage.
            Slider(
                value = currentPct.floatValue,
                onValueChange = ResizePercentageSliderChange(
                    imageDimensions, isPercentage, currentPct, widthStr, heightStr,
                ),
                valueRange = 1f..100f,
            )
            // KeyboardType.Number only chooses the keyboard and does not filter what is typed. The
            // callback gets isPercentage, because typing leaves percentage mode. It also gets the
            // possibly null aspectRatio and the height holder.
            OutlinedTextField(
                value = widthStr.value,
                onValueChange = ResizeWidthFieldChange(aspectRatio, widthStr, isPercentage, maintainAspect, heightStr),
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.resize_width)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            // Mirrors the width field, with the height and width holders swapped.
            OutlinedTextField(
                value = heightStr.value,
                onValueChange = ResizeHeightFieldChange(aspectRatio, heightStr, isPercentage, maintainAspect, widthStr),
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.resize_height)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.resize_keep_aspect), modifier = Modifier.weight(1f))
                // The switch's callback is given only the maintainAspect holder.
                Switch(
                    checked = maintainAspect.value,
                    onCheckedChange = ResizeMaintainAspectChange(maintainAspect),
                )
            }
        }
    }
}

/** The image's size with its EXIF orientation applied; null if it can't be read. */
private fun orientedImageSize(context: Context, uri: Uri): IntSize? = runCatching {
    // With inJustDecodeBounds, decoding reads only the header into outWidth and outHeight, and no
    // pixels are allocated.
    val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // decodeStream's return value is ignored. If the stream cannot be opened, outWidth and
    // outHeight stay 0 and the next check returns null.
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
    // Exceptions anywhere in this block also end as null, through getOrNull.
    if (opts.outWidth <= 0 || opts.outHeight <= 0) return@runCatching null
    // A second stream is opened because the first was consumed and closed by the bounds decode. If
    // it cannot be opened, the orientation counts as normal.
    val orientation = context.contentResolver.openInputStream(uri)
        ?.use { ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }
        ?: ExifInterface.ORIENTATION_NORMAL
    // These four orientations show the image turned a quarter, so width and height swap.
    when (orientation) {
        // For example, a 4000x3000 image tagged ROTATE_90 is reported as 3000x4000.
        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270,
        ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> IntSize(opts.outHeight, opts.outWidth)
        else -> IntSize(opts.outWidth, opts.outHeight)
    }
}.getOrNull()
