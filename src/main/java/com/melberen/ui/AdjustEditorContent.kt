/*
 * Renders the adjustment editor screen as a scrollable black column, with an image preview box
 * above a translucent card that holds the adjustment controls. The preview shows previewBitmap
 * when it is non-null and otherwise loads imageUri through Coil's AsyncImage, so the caller
 * decides when a processed bitmap replaces the original. Every adjustment value and the selected
 * effect arrive as caller-owned MutableState holders and are handed unchanged to
 * AdjustEffectsContent. Reading previewBitmap.value here makes the preview recompose whenever that
 * state changes.
 */
package com.melberen.ui

import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

/**
 * Apart from the scroll position, the function keeps no state of its own, and every value lives in
 * the caller's MutableState objects.
 */
@Composable
internal fun AdjustEditorContent(
    paddingValues: PaddingValues,
    imageUri: Uri?,
    previewBitmap: MutableState<Bitmap?>,
    brightness: MutableState<Float>,
    selectedEffect: MutableState<AdjustEffect>,
    contrast: MutableState<Float>,
    saturation: MutableState<Float>,
    warmth: MutableState<Float>,
    shadows: MutableState<Float>,
    highlights: MutableState<Float>,
) {
    // padding(paddingValues) comes before background, so the insets stay outside the black area,
    // and verticalScroll lets the preview and the card scroll when the screen is short.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(Color.Black)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // heightIn(min = 300.dp) keeps the preview area at least 300dp tall even before an image
        // loads, and the 16dp padding after the dark gray background leaves a gray margin around
        // the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 300.dp)
                .background(Color.DarkGray)
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Show the processed preview once available, otherwise the original image
            previewBitmap.value?.let { bitmap ->
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            } ?: AsyncImage(
                model = imageUri,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
        // The card's container is black at 70% alpha, and its padding comes before the card draws,
        // so the 16dp and 8dp gaps sit outside it.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Black.copy(alpha = 0.7f),
            ),
        ) {
            AdjustEffectsContent(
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
