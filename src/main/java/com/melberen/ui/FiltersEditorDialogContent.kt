/*
 * Renders the body of a dialog that edits a color filter and a background for one preview image.
 * All editable state lives in MutableState objects that the caller passes in, so each edit
 * recomposes this content and the caller sees it too. The selected tab string decides which
 * controls appear. "BACKGROUND" shows color swatches, "CUSTOM" shows a hue slider, and every tab
 * except "NONE" and "BACKGROUND" shows an intensity slider. Reset restores defaults for the
 * current tab only, while Apply hands both configs and both callbacks to ConfirmFiltersEditor.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melberen.R
import com.melberen.model.BackgroundConfig
import com.melberen.model.BackgroundType
import com.melberen.model.ColorFilterConfig
import com.melberen.model.ColorFilterType

/**
 * Keeps no state of its own. The three MutableState parameters belong to the caller, which must
 * keep them alive across recompositions so that edits made here are not lost.
 */
internal class FiltersEditorDialogContent(
    private val maxImageHeight: Float,
    private val showJpegWarning: Boolean,
    private val onDismiss: () -> Unit,
    private val localBgConfig: MutableState<BackgroundConfig>,
    private val previewUri: Uri?,
    private val localColorConfig: MutableState<ColorFilterConfig>,
    private val filterTypes: List<ColorFilterType>,
    private val selectedTab: MutableState<String>,
    private val onConfirm: (ColorFilterConfig?, BackgroundConfig?) -> Unit,
) {
    /**
     * Because this is an operator invoke, the caller renders the content by calling the instance
     * like a function inside a composable.
     */
    @Composable
    operator fun invoke() {
        // The column scrolls vertically because the preview, which can be up to maxImageHeight
        // tall, plus the controls may not fit in the dialog.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.action_color_filter),
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onSurface
                )
                // Closing here only calls onDismiss, so any edits made in the local states are not
                // passed to onConfirm.
                IconButton(onClick = onDismiss) {
                    FiltersEditorCloseIcon()
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Preview area
            val previewBgColor = when(localBgConfig.value.type) {
                // TRANSPARENT and CUSTOM map directly to a color, with customColor read as an ARGB
                // Int. Any other background type falls back to black.
                BackgroundType.TRANSPARENT -> Color.Transparent
                BackgroundType.CUSTOM -> Color(localBgConfig.value.customColor)
                else -> Color.Black
            }

            // The height cap comes from maxImageHeight in dp. Clip is applied before background so
            // the fill also gets rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxImageHeight.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(previewBgColor),
                contentAlignment = Alignment.Center
            ) {
                if(previewUri != null) {
                    // The preview reads localColorConfig.value during composition, so every slider
                    // or tab change redraws the image with the new color filter.
                    AsyncImage(
                        model = previewUri,
                        contentDescription = "Preview",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                        colorFilter = localColorConfig.value.toComposeColorFilter()
                    )
                } else {
                    // With no URI, a placeholder message replaces the image. The background color
                    // is still drawn behind it.
                    Text(stringResource(R.string.no_preview_available))
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Filter Types
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The tabs scope is built with the same selectedTab and localColorConfig states
                // and is then invoked on this LazyListScope. That is how tab selection drives the
                // sections below.
                FiltersEditorTabsScope(filterTypes, selectedTab, localColorConfig, previewUri)(this)
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Background Section
            val isBgTab = selectedTab.value == "BACKGROUND"
            if (isBgTab) {
                Text(stringResource(R.string.background_type), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(modifier = Modifier.height(8.dp))
                // The warning appears only when both the JPEG flag is set and transparency is
                // chosen, since JPEG has no alpha channel.
                if (showJpegWarning && localBgConfig.value.type == BackgroundType.TRANSPARENT) {
                    Text(
                        stringResource(R.string.warning_jpeg_does_not_support_transparency),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                }
                // The swatch row scrolls horizontally so all four options stay reachable on narrow
                // screens.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Transparent is highlighted by type alone. Each colored swatch is highlighted
                    // only when the type is CUSTOM and customColor equals its exact ARGB Int. Any
                    // other custom color leaves no swatch highlighted.
                    BackgroundOption(stringResource(R.string.transp), Color.Transparent, localBgConfig.value.type == BackgroundType.TRANSPARENT) {
                        // copy keeps the previous customColor, so switching to transparent does
                        // not erase the last picked color.
                        localBgConfig.value = localBgConfig.value.copy(type = BackgroundType.TRANSPARENT)
                    }
                    Spacer(Modifier.width(8.dp))
                    // 0xFF000000 is a Long literal because it exceeds Int.MAX_VALUE. toInt() wraps
                    // it to -16777216, which is the Int form that Color(Int) and the equality
                    // check expect.
                    BackgroundOption(stringResource(R.string.black), Color.Black, localBgConfig.value.type == BackgroundType.CUSTOM && localBgConfig.value.customColor == 0xFF000000.toInt()) {
                        localBgConfig.value = localBgConfig.value.copy(type = BackgroundType.CUSTOM, customColor = 0xFF000000.toInt())
                    }
                    Spacer(Modifier.width(8.dp))
                    BackgroundOption(stringResource(R.string.white), Color.White, localBgConfig.value.type == BackgroundType.CUSTOM && localBgConfig.value.customColor == 0xFFFFFFFF.toInt()) {
                        localBgConfig.value = localBgConfig.value.copy(type = BackgroundType.CUSTOM, customColor = 0xFFFFFFFF.toInt())
                    }
                    Spacer(Modifier.width(8.dp))
                    BackgroundOption(stringResource(R.string.red), Color.Red, localBgConfig.value.type == BackgroundType.CUSTOM && localBgConfig.value.customColor == 0xFFFF0000.toInt()) {
                        localBgConfig.value = localBgConfig.value.copy(type = BackgroundType.CUSTOM, customColor = 0xFFFF0000.toInt())
                    }
                }
            }

            // Sliders
            if (selectedTab.value == "CUSTOM") {
                // The hue control appears only on the CUSTOM tab.
                Text(stringResource(R.string.hue), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                val brush = Brush.horizontalGradient(listOf(Color.Red, Color.Yellow, Color.Green, Color.Cyan, Color.Blue, Color.Magenta, Color.Red))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // matchParentSize sizes this spacer to the 48 dp Box, and the 8 dp vertical
                    // padding leaves a 32 dp gradient strip. Because the slider's tracks are
                    // transparent, the strip shows through as the visible track.
                    Spacer(modifier = Modifier.matchParentSize().padding(vertical = 8.dp).clip(RoundedCornerShape(8.dp)).background(brush))
                    // The hue range is 0 to 360, so the thumb position lines up with the
                    // red-to-red gradient drawn behind it.
                    Slider(
                        value = localColorConfig.value.hue,
                        onValueChange = { localColorConfig.value = localColorConfig.value.copy(hue = it) },
                        modifier = Modifier.fillMaxWidth(),
                        valueRange = 0f..360f,
                        colors = SliderDefaults.colors(
                            thumbColor = Color.White,
                            activeTrackColor = Color.Transparent,
                            inactiveTrackColor = Color.Transparent
                        )
                    )
                }
            }

            // The intensity slider shows on the CUSTOM tab as well as on the preset filter tabs.
            if (selectedTab.value != "NONE" && selectedTab.value != "BACKGROUND") {
                // The label truncates rather than rounds. For example, an intensity of 0.456
                // becomes 45.6 and is shown as 45%. The slider uses the default 0 to 1 range.
                Text("${stringResource(R.string.intensity)}: ${(localColorConfig.value.intensity * 100).toInt()}%", style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Slider(
                    value = localColorConfig.value.intensity,
                    onValueChange = { localColorConfig.value = localColorConfig.value.copy(intensity = it) },
                    modifier = Modifier.fillMaxWidth()
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Reset changes only the state that belongs to the current tab. The other config
                // keeps its edits.
                TextButton(onClick = {
                    when(selectedTab.value) {
                        "BACKGROUND" -> {
                            // The background is reset to transparent with white stored as
                            // customColor. Because the type is not CUSTOM, only the transparent
                            // swatch is highlighted afterwards.
                            localBgConfig.value = BackgroundConfig(BackgroundType.TRANSPARENT, 0xFFFFFFFF.toInt())
                        }
                        "CUSTOM" -> {
                            // copy keeps hue, intensity and any fields not listed here. Brightness
                            // and tone-map offsets go to 0, while contrast, saturation, gamma and
                            // per-channel brightness go to 1. The duotone colors are Long ARGB
                            // values, unlike the Int background color.
                            localColorConfig.value = localColorConfig.value.copy(
                                type = ColorFilterType.CUSTOM,
                                brightness = 0f,
                                contrast = 1.0f,
                                saturation = 1.0f,
                                gamma = 1.0f,
                                toneMapR = 0f, toneMapG = 0f, toneMapB = 0f,
                                brightR = 1.0f, brightG = 1.0f, brightB = 1.0f,
                                duotoneShadows = 0xFF000000L, duotoneHighlights = 0xFFFFFFFFL
                            )
                        }
                        else -> {
                            // valueOf throws IllegalArgumentException if no ColorFilterType has
                            // this exact name. Every tab string other than "BACKGROUND" and
                            // "CUSTOM", including "NONE", must therefore match a constant name.
                            val type = ColorFilterType.valueOf(selectedTab.value)
                            // A new config is built, so every field except type and intensity
                            // takes its constructor default. Custom tweaks made before are
                            // dropped.
                            localColorConfig.value = ColorFilterConfig(type = type, intensity = 1.0f)
                        }
                    }
                }) {
                    ResetLabel()
                }
                // The weighted spacer takes the free width, which pushes Cancel and Apply to the
                // end of the row and leaves Reset at the start.
                Spacer(modifier = Modifier.weight(1f))
                TextButton(onClick = onDismiss) {
                    CancelLabel()
                }
                // ConfirmFiltersEditor is passed as the click handler itself. It receives both
                // callbacks and both local states, so it reads their values at click time rather
                // than at composition time.
                TextButton(onClick = ConfirmFiltersEditor(onConfirm, onDismiss, localColorConfig, localBgConfig)) {
                    ApplyLabel()
                }
            }
        }
    }
}
