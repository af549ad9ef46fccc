/*
 * Shows a full-screen dialog for tuning six image adjustments, backed by local state seeded once
 * from the incoming AdjustConfig. Any change to a value starts a delayed background render of a
 * reduced-size preview, and only the most recent render survives. The top bar and body are built
 * by AdjustEditorTopBarContent and AdjustEditorContent, which receive the same MutableState
 * holders, so edits in one are seen by the other and by the preview effect. AdjustEffectTile draws
 * one selectable effect button with a signed percentage badge.
 */
package com.melberen.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melberen.model.AdjustConfig
import com.melberen.model.CropBounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Full-screen dialog content for adjusting image effects (brightness, contrast, saturation, warmth, shadows, highlights).
 */
@Composable
fun AdjustEditorDialog(
    imageUri: Uri?,
    adjustConfig: AdjustConfig?,
    onAdjustConfigChange: (AdjustConfig?) -> Unit,
    onDismiss: () -> Unit,
    rotationDegrees: Float = 0f,
    cropBounds: CropBounds? = null
) {
    // A null config or field starts at 0. The remember calls have no keys, so a different
    // adjustConfig passed in on a later recomposition does not reset these values.
    val brightness = remember { mutableStateOf(adjustConfig?.brightness ?: 0f) }
    val contrast = remember { mutableStateOf(adjustConfig?.contrast ?: 0f) }
    val saturation = remember { mutableStateOf(adjustConfig?.saturation ?: 0f) }
    val warmth = remember { mutableStateOf(adjustConfig?.warmth ?: 0f) }
    val shadows = remember { mutableStateOf(adjustConfig?.shadows ?: 0f) }
    val highlights = remember { mutableStateOf(adjustConfig?.highlights ?: 0f) }

    // Picked once when the dialog opens, by the same rule as the value seeding above.
    val selectedEffect = remember { mutableStateOf(initialSelectedEffect(adjustConfig)) }

    // Stays null until the first render succeeds.
    val previewBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // Holds the in-flight render so that the next value change can cancel it.
    val previewJob = remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // The six values are the keys, so the effect runs on first composition and again on every
    // value change. imageUri, rotationDegrees and cropBounds are not keys, so changing only those
    // does not re-render.
    LaunchedEffect(brightness.value, contrast.value, saturation.value, warmth.value, shadows.value, highlights.value) {
        // Without an image nothing is rendered, and any earlier bitmap stays shown.
        if (imageUri == null) return@LaunchedEffect
        // The render job is launched in the composable's scope, not the effect's own coroutine, so
        // restarting the effect does not stop it. It must be cancelled here.
        previewJob.value?.cancel()
        // Debounced preview rendering off the main thread
        previewJob.value = scope.launch {
            // Debounce example: slider updates 50 ms apart each cancel the prior job during this
            // delay, so only the update followed by 150 ms of quiet reaches processing.
            delay(150)
            // The state holders themselves are passed, not snapshots of their values.
            val processed = withContext(Dispatchers.IO) {
                processPreview(
                    context,
                    imageUri,
                    rotationDegrees,
                    cropBounds ?: CropBounds.Full,
                    brightness,
                    contrast,
                    saturation,
                    warmth,
                    shadows,
                    highlights,
                    ADJUST_PREVIEW_MAX_EDGE
                )
            }
            // A null result keeps the previous preview rather than blanking it.
            if (processed != null) previewBitmap.value = processed
        }
    }

    // Turning off the platform default width lets the Scaffold's fillMaxSize span the whole
    // screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // AdjustEditorTopBarContent returns a composable lambda, which is invoked immediately with
        // ().
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = Color.Black,
            topBar = {
                AdjustEditorTopBarContent(
                    onAdjustConfigChange = onAdjustConfigChange,
                    onDismiss = onDismiss,
                    brightnessState = brightness,
                    contrastState = contrast,
                    saturationState = saturation,
                    warmthState = warmth,
                    shadowsState = shadows,
                    highlightsState = highlights
                )()
            }
        ) { padding ->
            AdjustEditorContent(
                paddingValues = padding,
                imageUri = imageUri,
                previewBitmap = previewBitmap,
                brightness = brightness,
                selectedEffect = selectedEffect,
                contrast = contrast,
                saturation = saturation,
                warmth = warmth,
                shadows = shadows,
                highlights = highlights
            )
        }
    }
}

/** The first effect with a non-zero value, or brightness. */
private fun initialSelectedEffect(config: AdjustConfig?): AdjustEffect =
    config?.let {
        // Branch order sets priority. With brightness 0, contrast 0 and saturation 20, the result
        // is SATURATION. With every value at 0, the result falls through to BRIGHTNESS.
        when {
            it.brightness != 0f -> AdjustEffect.BRIGHTNESS
            it.contrast != 0f -> AdjustEffect.CONTRAST
            it.saturation != 0f -> AdjustEffect.SATURATION
            it.warmth != 0f -> AdjustEffect.WARMTH
            it.shadows != 0f -> AdjustEffect.SHADOWS
            it.highlights != 0f -> AdjustEffect.HIGHLIGHTS
            else -> AdjustEffect.BRIGHTNESS
        }
    } ?: AdjustEffect.BRIGHTNESS

/**
 * Stateless. The caller owns the selection and supplies the click handler.
 */
@Composable
internal fun AdjustEffectTile(
    label: String,
    icon: ImageVector,
    value: Float,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The selected tile gets a half-opaque blue background, and the others get a faint gray one.
    val bg = if (selected) Color.Blue.copy(alpha = 0.5f) else Color.Gray.copy(alpha = 0.3f)
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(bg)
            .clickable(onClick = onClick)
            .padding(horizontal = 2.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Stacks the badge over the top of the icon.
        Box(contentAlignment = Alignment.TopStart) {
            Icon(imageVector = icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(26.dp))
            // The badge appears for any non-zero value and is rounded to a whole signed percent.
            // For example, 12.4 shows "+12%" and -5 shows "-5%". A value of 0.4 still shows a
            // badge, reading "+0%".
            if (value != 0f) {
                Text(
                    text = "%+.0f%%".format(value),
                    color = Color.White,
                    fontSize = 9.sp,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(6.dp))
                        .padding(horizontal = 3.dp, vertical = 1.dp)
                )
            }
        }
        // Long labels wrap to at most two lines and then end in an ellipsis.
        Text(
            text = label,
            color = Color.White,
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center,
            fontSize = 9.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Passed to processPreview as the edge limit for preview bitmaps.
 */
private const val ADJUST_PREVIEW_MAX_EDGE = 2048
