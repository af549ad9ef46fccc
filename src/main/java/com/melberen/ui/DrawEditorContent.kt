/*
 * Lays out the drawing editor: a black, padded viewport, a box sized to fit the image, and a
 * drawing canvas on top. On each composition it measures the viewport and works out the fitted
 * image rectangle. It writes the results into the shared canvasSize, imageSize and imageOffset
 * states, which the gesture handler and the draw callback then read. One graphicsLayer applies the
 * shared scale and translation to both the image and the canvas, so strokes stay lined up with the
 * picture while zooming or panning. The stroke, undo and redo states are only passed through to
 * those helpers.
 */
package com.melberen.ui

import android.graphics.PointF
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.melberen.model.CropBounds
import com.melberen.model.DrawStroke
import com.melberen.model.DrawToolType

/**
 * Takes every piece of editor state as a constructor parameter, so invoke can hand the same
 * MutableState instances to the layout, the gesture handler and the drawing code.
 */
private class DrawEditorContent(
    private val orientedAspect: Float?,
    private val canvasSize: MutableState<Size>,
    private val rotationDegrees: Float,
    private val cropBounds: CropBounds?,
    private val imageSize: MutableState<Size>,
    private val imageOffset: MutableState<Offset>,
    private val scale: MutableState<Float>,
    private val translation: MutableState<Offset>,
    private val imageUri: Uri?,
    private val density: Density,
    private val currentPath: SnapshotStateList<PointF>,
    private val isDrawing: MutableState<Boolean>,
    private val undoStack: MutableState<List<List<DrawStroke>>>,
    private val strokes: MutableState<SnapshotStateList<DrawStroke>>,
    private val redoStack: MutableState<List<List<DrawStroke>>>,
    private val currentColor: MutableState<Color>,
    private val currentStrokeWidth: MutableState<Float>,
    private val currentToolType: MutableState<DrawToolType>,
    private val currentOpacity: MutableState<Float>
) {
    /**
     * The invoke operator lets an instance be called like a composable function, taking the
     * surrounding padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(Color.Black)
        ) {
            // Constraints are in pixels, so every size and offset derived below is in pixels until
            // converted to dp.
            val availW = constraints.maxWidth.toFloat()
            val availH = constraints.maxHeight.toFloat()
            val vpCX = availW / 2f
            val vpCY = availH / 2f
            // This is written during composition, so the gesture handler sees the viewport size
            // from the latest layout pass.
            canvasSize.value = Size(availW, availH)

            // The image takes at most 85% of each viewport dimension. For example, a 1000 by 2000
            // viewport gives maxW 850 and maxH 1700.
            val padFrac = 0.85f
            val maxW = availW * padFrac
            val maxH = availH * padFrac

            // Fit the processed output's aspect ratio into the padded viewport
            val geo = if (orientedAspect != null) computeProcessedImageGeometry(orientedAspect, rotationDegrees, cropBounds) else null
            val fitW: Float
            val fitH: Float
            if (geo != null) {
                val outputAspect = geo.contentWidth / geo.contentHeight
                // If the output is at least as wide as the padded area, width is the limit. For
                // example, an aspect of 1.5 against 850/1700 = 0.5 gives fitW 850 and fitH about
                // 566.7. An aspect of 0.25 takes the height branch instead, giving fitH 1700 and
                // fitW 425.
                if (outputAspect >= maxW / maxH) { fitW = maxW; fitH = maxW / outputAspect }
                else { fitH = maxH; fitW = maxH * outputAspect }
            } else { fitW = maxW; fitH = maxH }
            imageSize.value = Size(fitW, fitH)
            // Centres the fitted box. In the example above, the offset is (75, about 716.7). These
            // values are in untransformed viewport coordinates, because zoom and pan are applied
            // later by a graphics layer.
            imageOffset.value = Offset(vpCX - fitW / 2f, vpCY - fitH / 2f)

            // graphicsLayer acts after layout, so the image and canvas zoom and pan together while
            // the stored sizes stay unscaled. The clip placed before it keeps the zoomed content
            // inside the viewport.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds()
                    .graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value,
                        translationX = translation.value.x,
                        translationY = translation.value.y
                    )
            ) {
                // With no imageUri, only the canvas is drawn over the black background.
                if (imageUri != null) {
                    // Size modifiers take dp, so the fitted pixel sizes are converted using the
                    // current density.
                    val wDp = with(density) { fitW.toDp() }
                    val hDp = with(density) { fitH.toDp() }
                    // This box is centred to match imageOffset. It clips the larger, shifted
                    // source image down to the fitted rectangle.
                    Box(
                        modifier = Modifier.width(wDp).height(hDp).align(Alignment.Center).clipToBounds()
                    ) {
                        // Without geometry, the image is simply letterboxed inside the padded
                        // area.
                        if (geo == null) {
                            AsyncImage(model = imageUri, contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit)
                        } else {
                            // Draw the whole image scaled to the fitted box, then shift and rotate it so the processed region fills the box
                            val s = fitW / geo.contentWidth
                            // The source is laid out s pixels tall and geo.aspect * s wide, so one
                            // geo unit equals s pixels; for example fitW 850 with geo.contentWidth
                            // 0.5 gives s = 1700. The translation and rotation then bring the
                            // processed region over the clipped box.
                            Image(
                                painter = rememberAsyncImagePainter(imageUri),
                                contentDescription = null,
                                contentScale = ContentScale.FillBounds,
                                modifier = Modifier
                                    .size(
                                        with(density) { (geo.aspect * s).toDp() },
                                        with(density) { s.toDp() }
                                    )
                                    .align(Alignment.Center)
                                    .graphicsLayer(
                                        translationX = -s * geo.offsetX,
                                        translationY = -s * geo.offsetY,
                                        rotationZ = geo.theta
                                    )
                            )
                        }
                    }
                }
                // The canvas covers the whole viewport, so touches outside the image still reach
                // the gesture handler. pointerInput is keyed on Unit and the block is remembered,
                // so the handler starts once. It must read state through .value at event time,
                // because it does not restart.
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("draw_canvas")
                        .pointerInput(Unit, remember<suspend PointerInputScope.() -> Unit> { { drawEditorGestures(currentPath, isDrawing, scale, canvasSize, translation, undoStack, strokes, redoStack, imageOffset, imageSize, currentColor, currentStrokeWidth, currentToolType, currentOpacity) } }),
                    onDraw = remember { DrawCanvasContent(currentPath, imageSize, strokes, imageOffset, isDrawing, currentColor, currentOpacity, currentStrokeWidth) }
                )
            }
        }
    }
}
