package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import coil.compose.AsyncImage
import com.melberen.model.CropBounds
import kotlin.math.min

/**
 * Shows the image at [model] as the output will be: rotated by [rotationDegrees] and cut to
 * [cropBounds] (fractions of the rotated bounding box), fitted and centred in the space [modifier]
 * gives it. With [showRuleOfThirdsGrid], lines divide the shown image into [gridDensity] parts each
 * way. Until the image's aspect ratio is known, or for an empty crop, the plain fitted image shows.
 */
@Composable
fun RotatedAsyncImage(
    model: Uri?,
    contentDescription: String?,
    rotationDegrees: Float,
    cropBounds: CropBounds?,
    showRuleOfThirdsGrid: Boolean = false,
    gridDensity: Int = 3,
    modifier: Modifier = Modifier,
) {
    val orientedAspect = rememberOrientedImageAspectRatio(model)
    val density = LocalDensity.current
    BoxWithConstraints(modifier.clipToBounds(), contentAlignment = Alignment.Center) {
        val geo = orientedAspect?.let { computeProcessedImageGeometry(it, rotationDegrees, cropBounds) }
        if (geo == null) {
            AsyncImage(model, contentDescription, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            return@BoxWithConstraints
        }
        // Pixels per geometry unit (the unrotated image height), so the processed region just fits.
        val s = min(constraints.maxWidth / geo.contentWidth, constraints.maxHeight / geo.contentHeight)
        Box(
            Modifier.size(with(density) { (geo.contentWidth * s).toDp() }, with(density) { (geo.contentHeight * s).toDp() }).clipToBounds(),
            contentAlignment = Alignment.Center,
        ) {
            // The whole image is laid out unrotated, then rotated and shifted so the crop centre
            // lands on the box centre; requiredSize lets it exceed the clipped box.
            AsyncImage(
                model,
                contentDescription,
                Modifier
                    .requiredSize(with(density) { (geo.aspect * s).toDp() }, with(density) { s.toDp() })
                    .graphicsLayer(translationX = -s * geo.offsetX, translationY = -s * geo.offsetY, rotationZ = geo.theta),
                contentScale = ContentScale.FillBounds,
            )
            if (showRuleOfThirdsGrid && gridDensity > 1) {
                Canvas(Modifier.fillMaxSize()) {
                    for (i in 1 until gridDensity) {
                        val x = size.width * i / gridDensity
                        val y = size.height * i / gridDensity
                        drawLine(Color.White.copy(alpha = 0.6f), Offset(x, 0f), Offset(x, size.height))
                        drawLine(Color.White.copy(alpha = 0.6f), Offset(0f, y), Offset(size.width, y))
                    }
                }
            }
        }
    }
}
