/*
 * Lays out a crop editor: an image preview with a draggable crop rectangle, next to a vertical
 * range slider for the same crop. The crop is held as two MutableState ranges of fractions from 0
 * to 1, one per axis, and both the preview and the slider read and write these shared holders.
 * CropEditorBoxContent sizes the preview box and the slider column, then builds a
 * CropPreviewContent and calls it with the preview's BoxWithConstraints scope. That preview
 * converts the fractions to dp to place the overlay, the move area and eight handles. Every drag
 * reports its movement as fractions of the box to a remembered callback object.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.coerceAtLeast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import kotlin.math.roundToInt

/**
 * Draws the image, the dimmed overlay, the movable crop area and the edge and corner handles for
 * one preview box. Crop edges are stored as fractions of the box, so they stay in place when the
 * box size changes. The caller must invoke it inside a BoxWithConstraints, because all positions
 * come from that scope's maxWidth and maxHeight.
 */
@Suppress("LongParameterList")
internal class CropPreviewContent(
    private val previewShape: RoundedCornerShape,
    private val horizontalRange: MutableState<ClosedFloatingPointRange<Float>>,
    private val verticalRange: MutableState<ClosedFloatingPointRange<Float>>,
    private val rotationDegrees: Float,
    private val orientedAspect: Float?,
    private val imageUri: Uri,
    private val fixedAspectRatio: MutableState<Float?>,
    private val aspectRatio: Float?,
    private val minSpan: Float
) {
    // Drag deltas are reported as fractions of the full box size. A new callback restarts the
    // detection, so drags always use the current constraints.
    private fun handleDrag(
        modifier: Modifier,
        widthPx: Float,
        heightPx: Float,
        onDrag: (dx: Float, dy: Float) -> Unit
    ): Modifier = modifier.pointerInput(widthPx, heightPx, onDrag) {
        // change.consume() marks each move as used, so other pointer handlers see the drag as
        // handled. For example, a 30 px move in a 300 px wide box reaches onDrag as dx = 0.1.
        detectDragGestures(
            onDrag = { change, dragAmount ->
                change.consume()
                onDrag(dragAmount.x / widthPx, dragAmount.y / heightPx)
            }
        )
    }

    /**
     * Composes the layers in order: image, overlay Canvas, move area, then the handles frame.
     * Later siblings sit on top, and the handles frame also has a higher zIndex.
     */
    @Composable
    operator fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope
    ) {
        // Every value below is recomputed on each recomposition, so the handle positions follow
        // the current range state directly.
        with(boxWithConstraintsScope) {
            val maxWidth = maxWidth
            val maxHeight = maxHeight
            val density = LocalDensity.current
            // Both pixel sizes are forced to at least 1 because handleDrag divides drag deltas by
            // them. A zero-sized box would otherwise produce infinite or NaN fractions.
            val widthPx = with(density) { maxWidth.toPx() }.coerceAtLeast(1f)
            val heightPx = with(density) { maxHeight.toPx() }.coerceAtLeast(1f)
            // The scrim is made partly transparent, so the image stays visible outside the crop.
            val scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.55f)
            val primaryColor = MaterialTheme.colorScheme.primary
            val strokePx = with(density) { 2.dp.toPx() }

            // The visible handle sizes differ from their touch targets. dragHandle adds
            // handleInset on every side, so a 6 by 48 dp edge handle gets a 30 by 72 dp touch
            // area.
            val handleInset = 12.dp
            val handleThickness = 6.dp
            val handleLength = 48.dp
            val cornerHandleLength = 20.dp

            // Fractions become dp offsets inside the box. With a 300 dp wide box and a horizontal
            // range of 0.2..0.8, left is 60 dp, right is 240 dp, the width is 180 dp and centerX
            // is 150 dp.
            val cropLeft = maxWidth * horizontalRange.value.start
            val cropTop = maxHeight * verticalRange.value.start
            val cropRight = maxWidth * horizontalRange.value.endInclusive
            val cropBottom = maxHeight * verticalRange.value.endInclusive
            val centerX = (cropLeft + cropRight) / 2f
            val centerY = (cropTop + cropBottom) / 2f
            val cropWidth = cropRight - cropLeft
            val cropHeight = cropBottom - cropTop

            // The image is clipped to the preview shape, so a rotated or scaled image cannot draw
            // past the rounded box.
            val previewBoxModifier = Modifier.matchParentSize()
                .clip(previewShape)
            val previewRotation = rotationDegrees
            val previewAspectVal = orientedAspect

            Box(modifier = previewBoxModifier) {
                // The rotation is folded into 0 until 360, so negative and large angles compare
                // correctly. For example, -90 becomes 270 and 450 becomes 90.
                val r = (previewRotation % 360f + 360f) % 360f
                // The tilted layout is used only when the oriented aspect is known and the angle
                // is not a multiple of 360. Otherwise the image is simply fitted into the box.
                if (previewAspectVal != null && r != 0f) {
                    // Rotated preview: compute tilted size bounded by box constraints
                    val rad = r * 0.017453292f
                    val absC = abs(
                        cos(
                            rad.toDouble()
                        ).toFloat()
                    )
                    val absS = abs(
                        sin(
                            rad.toDouble()
                        ).toFloat()
                    )
                    // An image of height h and width h*aspect, rotated by r, has a bounding box of
                    // width h*hFactor and height h*wFactor. Taking the smaller of the two limits
                    // on h keeps that rotated box inside the preview. Example: aspect 2 at 90
                    // degrees gives hFactor 1 and wFactor 2. In a 300 by 200 dp box, sH = min(300,
                    // 100) = 100 and sW = 200, which after rotation stands 100 wide and 200 tall.
                    val hFactor = previewAspectVal * absC + absS
                    val wFactor = previewAspectVal * absS + absC
                    val sH = min(maxWidth / hFactor, maxHeight / wFactor)
                    val sW = sH * previewAspectVal
                    // A painter with FillBounds fills exactly sW by sH. Because sW = sH *
                    // previewAspectVal, the drawn image keeps that aspect.
                    val painter = rememberAsyncImagePainter(imageUri)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .size(width = sW, height = sH)
                            .align(Alignment.Center)
                            .graphicsLayer(
                                rotationZ = r
                            )
                    )
                } else {
                    // Unrotated default
                    AsyncImage(
                        model = imageUri,
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.matchParentSize()
                    )
                }
            }

            // The overlay uses the same clip as the image, so the dimmed area follows the rounded
            // corners.
            val overlayBoxModifier =
                Modifier.matchParentSize()
                    .clip(previewShape)
            // Dimmed overlay and crop border drawn over the full preview area.
            Canvas(
                modifier = overlayBoxModifier,
                onDraw = remember(horizontalRange, verticalRange, scrimColor, primaryColor, strokePx) {
                    // The overlay drawer receives the state holders rather than their current
                    // values. The remember keys therefore stay equal while the user drags, and the
                    // same draw lambda is reused.
                    CropOverlayDrawer(scrimColor, primaryColor, strokePx, horizontalRange, verticalRange)
                }
            )

            // The offset and size are the crop rectangle in dp, taken from the values computed
            // above.
            val moveAreaBoxModifier =
                Modifier.offset(x = cropLeft, y = cropTop)
                    .width(
                        width =
                            cropWidth
                    )
                    .height(height = cropHeight)
            // This box matches the crop rectangle exactly, so only drags that start inside it
            // reach the CropMoveHandler callback. Because it comes before the handle layer, the
            // handles take touches where their targets overlap it.
            Box(
                modifier =
                    handleDrag(
                        moveAreaBoxModifier,
                        widthPx =
                            widthPx,
                        heightPx =
                            heightPx,
                        onDrag
                        =
                            remember(horizontalRange, verticalRange) {
                                // Remembered on the two holders only, so the callback instance,
                                // which is also a pointerInput key in handleDrag, stays the same
                                // across frames. That avoids restarting gesture detection while
                                // the user drags.
                                CropMoveHandler(
                                    horizontalRange,
                                    verticalRange
                                )
                            }
                    )
            )

            val leftEdgeX = cropLeft

            // Handles sit above the overlay
            val handlesFrameBoxModifier =
                Modifier.matchParentSize().zIndex(1f)

            // The handles frame fills the whole preview and gets zIndex 1, so handles draw above
            // the overlay and move area. It also lets their touch targets reach outside the crop
            // rectangle.
            Box(modifier = handlesFrameBoxModifier) {
                // Left edge handle (grab the left-edge of the border)
                dragHandle(
                    handleInset = handleInset,
                    widthPx = widthPx,
                    heightPx = heightPx,
                    x = leftEdgeX - handleThickness / 2f,
                    y = centerY - handleLength / 2f,
                    handleWidth = handleThickness,
                    handleHeight = handleLength,
                    onDrag = remember(minSpan, fixedAspectRatio, horizontalRange) {
                        // Edge handlers receive only the range of their own axis, together with
                        // minSpan and the fixedAspectRatio holder.
                        CropHorizontalStartHandler(minSpan, fixedAspectRatio, horizontalRange)
                    },
                    content = { CropLeftEdgeHandle(handleThickness, handleLength, primaryColor)() }
                )

                // Right edge handle (grab the right-edge of the border)
                dragHandle(
                    handleInset = handleInset,
                    widthPx = widthPx,
                    heightPx = heightPx,
                    x = cropRight - handleThickness / 2f,
                    y = centerY - handleLength / 2f,
                    handleWidth = handleThickness,
                    handleHeight = handleLength,
                    onDrag = remember(minSpan, fixedAspectRatio, horizontalRange) {
                        // The right edge handle is centred on cropRight, in the same way the left
                        // one is centred on cropLeft.
                        HorizontalEndDrag(minSpan, fixedAspectRatio, horizontalRange)
                    },
                    content = { CropRightEdgeHandle(handleThickness, handleLength, primaryColor)() }
                )

                // Top edge handle (grab the top-edge of the border)
                dragHandle(
                    handleInset = handleInset,
                    widthPx = widthPx,
                    heightPx = heightPx,
                    x = centerX - handleLength / 2f,
                    y = cropTop - handleThickness / 2f,
                    handleWidth = handleLength,
                    handleHeight = handleThickness,
                    onDrag = remember(minSpan, fixedAspectRatio, verticalRange) {
                        // The top and bottom handles swap length and thickness, so they lie flat
                        // along the horizontal edges and are centred on centerX.
                        VerticalStartDrag(minSpan, fixedAspectRatio, verticalRange)
                    },
                    content = { CropTopEdgeHandle(handleLength, handleThickness, primaryColor)() }
                )

                // Bottom edge handle (grab the bottom-edge of the border)
                dragHandle(
                    handleInset = handleInset,
                    widthPx = widthPx,
                    heightPx = heightPx,
                    x = centerX - handleLength / 2f,
                    y = cropBottom - handleThickness / 2f,
                    handleWidth = handleLength,
                    handleHeight = handleThickness,
                    onDrag = remember(minSpan, fixedAspectRatio, verticalRange) {
                        // This handler writes only the vertical range, like the top handle's
                        // handler.
                        VerticalEndDrag(minSpan, fixedAspectRatio, verticalRange)
                    },
                    content = { CropBottomEdgeHandle(handleLength, handleThickness, primaryColor)() }
                )

                // Corner brackets (draw like corners; grab exactly at corners)
                // Top-left corner
                dragHandle(
                    handleInset = handleInset,
                    widthPx = widthPx,
                    heightPx = heightPx,
                    x = cropLeft - cornerHandleLength / 2f,
                    y = cropTop - cornerHandleLength / 2f,
                    handleWidth = cornerHandleLength,
                    handleHeight = cornerHandleLength,
                    onDrag = remember(minSpan, fixedAspectRatio, aspectRatio, horizontalRange, verticalRange) {
                        // Corner handlers receive both ranges, and the constructor's plain
                        // aspectRatio value as well as the fixedAspectRatio holder. That value is
                        // also one of the remember keys.
                        TopLeftCornerDrag(
                            aspectRatio,
                            minSpan,
                            fixedAspectRatio,
                            horizontalRange,
                            verticalRange
                        )
                    },
                    content = topLeftCornerIcon(cornerHandleLength, primaryColor)
                )

                // Top-right corner
                dragHandle(
                    handleInset = handleInset,
                    widthPx = widthPx,
                    heightPx = heightPx,
                    x = cropRight - cornerHandleLength / 2f,
                    y = cropTop - cornerHandleLength / 2f,
                    handleWidth = cornerHandleLength,
                    handleHeight = cornerHandleLength,
                    onDrag = remember(minSpan, fixedAspectRatio, aspectRatio, horizontalRange, verticalRange) {
                        // The bracket box is centred on the corner point by shifting it half its
                        // size left and up from (cropRight, cropTop).
                        TopRightCornerDrag(
                            aspectRatio,
                            minSpan,
                            fixedAspectRatio,
                            horizontalRange,
                            verticalRange
                        )
                    },
                    content = topRightCornerIcon(cornerHandleLength, primaryColor)
                )

                // Bottom-left corner
                dragHandle(
                    handleInset = handleInset,
                    widthPx = widthPx,
                    heightPx = heightPx,
                    x = cropLeft - cornerHandleLength / 2f,
                    y = cropBottom - cornerHandleLength / 2f,
                    handleWidth = cornerHandleLength,
                    handleHeight = cornerHandleLength,
                    onDrag = remember(minSpan, fixedAspectRatio, aspectRatio, horizontalRange, verticalRange) {
                        // The same centring is applied at (cropLeft, cropBottom).
                        BottomLeftCornerDrag(
                            aspectRatio,
                            minSpan,
                            fixedAspectRatio,
                            horizontalRange,
                            verticalRange
                        )
                    },
                    content = bottomLeftCornerIcon(cornerHandleLength, primaryColor)
                )

                // Bottom-right corner
                dragHandle(
                    handleInset = handleInset,
                    widthPx = widthPx,
                    heightPx = heightPx,
                    x = cropRight - cornerHandleLength / 2f,
                    y = cropBottom - cornerHandleLength / 2f,
                    handleWidth = cornerHandleLength,
                    handleHeight = cornerHandleLength,
                    onDrag = remember(minSpan, fixedAspectRatio, aspectRatio, horizontalRange, verticalRange) {
                        // The bottom-right corner, like the others, is a 20 dp bracket with a 44
                        // dp touch box once the inset is added.
                        BottomRightCornerDrag(
                            aspectRatio,
                            minSpan,
                            fixedAspectRatio,
                            horizontalRange,
                            verticalRange
                        )
                    },
                    content = bottomRightCornerIcon(cornerHandleLength, primaryColor)
                )
            }
        }
    }

    /**
     * Places one handle with (x, y) as the top-left corner of its visible part, and adds a touch
     * margin of handleInset around it. Example: for a left edge at 60 dp, x is 57 dp, so the touch
     * box starts at 45 dp and spans 30 dp.
     */
    @Composable
    @Suppress("LongParameterList")
    private fun dragHandle(
        handleInset: Dp,
        widthPx: Float,
        heightPx: Float,
        x: Dp,
        y: Dp,
        handleWidth: Dp,
        handleHeight: Dp,
        onDrag: (dx: Float, dy: Float) -> Unit,
        content: @Composable (() -> Unit)
    ) {
        // The touch target extends handleInset beyond the visible handle on every side.
        Box(
            modifier =
                Modifier.offset(
                        x = x - handleInset,
                        y = y - handleInset
                    )
                    .width(width = handleWidth + handleInset * 2f)
                    .height(
                        height =
                            handleHeight +
                                handleInset * 2f
                    )
                    .then(
                        handleDrag(
                            modifier = Modifier,
                            widthPx = widthPx,
                            heightPx = heightPx,
                            onDrag = onDrag
                        )
                    ),
            contentAlignment = Alignment.Center
        ) {
            // Content is centred in the enlarged box, which puts the visible handle back at
            // exactly (x, y) with its given size.
            content()
        }
    }

}

/**
 * Implements a composable function type taking a BoxWithConstraintsScope, so an instance can be
 * passed directly as BoxWithConstraints content. It holds the sizing inputs and the shared crop
 * state for both the preview and the slider.
 */
internal class CropEditorBoxContent(
    private val sliderWidth: Float,
    private val aspectRatio: Float?,
    private val sliderGap: Float,
    private val previewShape: RoundedCornerShape,
    private val horizontalRange: MutableState<ClosedFloatingPointRange<Float>>,
    private val verticalRange: MutableState<ClosedFloatingPointRange<Float>>,
    private val rotationDegrees: Float,
    private val orientedAspect: Float?,
    private val imageUri: Uri,
    private val fixedAspectRatio: MutableState<Float?>,
    private val minSpan: Float
) : @Composable (BoxWithConstraintsScope) -> Unit {
    /**
     * Chooses a preview size that keeps the aspect ratio, then lays out the preview and the slider
     * column side by side.
     */
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // The incoming maximum width is the budget that the preview, the gap and the slider share.
        val maxW = scope.maxWidth
        // The slider never takes more than a quarter of the width. For example, 48 with a 160 dp
        // maximum becomes 40 dp.
        val sliderW = sliderWidth.dp.coerceAtMost(maxW * 0.25f)
        // A missing ratio falls back to 4:3, and any ratio is clamped to 0.3..3.5. This keeps
        // extreme values from producing a very thin or very flat preview.
        val aspect = (aspectRatio ?: (4f / 3f)).coerceIn(0.3f, 3.5f)
        val screenH = LocalConfiguration.current.screenHeightDp.dp
        // Fit the preview into the width beside the slider, capped at 45% of the screen height.
        val maxSelfH = screenH * 0.45f
        // The same sliderGap is subtracted here and used as the Row spacing, so the preview, gap
        // and slider add up to maxW. Example: with 400 dp, a 48 dp slider and a 16 dp gap, availW
        // is 336 dp. At 4:3, idealH is 252 dp. On an 800 dp screen the cap is 360 dp, so the
        // preview is 336 by 252. On a 500 dp screen the cap is 225 dp, so it becomes 300 by 225.
        val availW = maxW - sliderW - sliderGap.dp
        val idealH = availW / aspect
        val fitsOnHeight = idealH <= maxSelfH
        val selfW = if (fitsOnHeight) availW else maxSelfH * aspect
        val selfH = if (fitsOnHeight) idealH else maxSelfH

        // IntrinsicSize.Min makes the Row take its height from its children's intrinsic heights,
        // so the slider column's fillMaxHeight stretches to the row's height rather than to the
        // whole incoming constraint.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(sliderGap.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed size here becomes the maxWidth and maxHeight that CropPreviewContent maps
            // the crop fractions onto.
            BoxWithConstraints(modifier = Modifier.size(selfW, selfH)) {
                // A new preview object is built on each recomposition and invoked right away with
                // this box's scope.
                CropPreviewContent(
                    previewShape = previewShape,
                    horizontalRange = horizontalRange,
                    verticalRange = verticalRange,
                    rotationDegrees = rotationDegrees,
                    orientedAspect = orientedAspect,
                    imageUri = imageUri,
                    fixedAspectRatio = fixedAspectRatio,
                    aspectRatio = aspectRatio,
                    minSpan = minSpan,
                )(this)
            }
            // The column is exactly the slider's width, and weight(1f) below gives the slider
            // whatever height is left after the label.
            Column(
                modifier = Modifier
                    .width(sliderW)
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Reading the state through the delegate here makes this column recompose when the
                // vertical range changes. That keeps the slider and label in step with drags made
                // in the preview.
                val vRange by verticalRange
                // Rebuilt only when the minimum span or a state holder changes, so the slider keeps
                // the same callback across recompositions.
                val onVerticalRangeChange = remember(minSpan, fixedAspectRatio, verticalRange) {
                    VerticalRangeClamp(
                        minSpan = minSpan,
                        fixedAspectRatio = fixedAspectRatio,
                        verticalRange = verticalRange,
                    )
                }
                // The slider works in the same 0..1 fraction space as verticalRange, so its values
                // need no conversion before being written back.
                VerticalRangeSlider(
                    vRange,
                    selfH,
                    onValueChange = onVerticalRangeChange,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    valueRange = 0f..1f,
                    steps = 100,
                )
                // Shows the range as whole percentages. For example, 0.25..0.8 reads "25% - 80%".
                Text(
                    text = "${(vRange.start * 100).roundToInt()}% - ${(vRange.endInclusive * 100).roundToInt()}%",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
