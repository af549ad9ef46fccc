/*
 * Renders the drawing layer as a function that Compose calls with a DrawScope: committed strokes
 * are painted first, then the stroke still being drawn on top. Every stored point goes through
 * denormalizeFromImage with the current image offset and size before being joined into a path. All
 * inputs are Compose state objects, so reading them during drawing ties the redraw to their
 * changes.
 */
package com.melberen.ui

import android.graphics.PointF
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.melberen.model.DrawStroke

class DrawCanvasContent(
    private val currentPath: SnapshotStateList<PointF>,
    private val imageSize: MutableState<Size>,
    private val strokes: MutableState<SnapshotStateList<DrawStroke>>,
    private val imageOffset: MutableState<Offset>,
    private val isDrawing: MutableState<Boolean>,
    private val currentColor: MutableState<Color>,
    private val currentOpacity: MutableState<Float>,
    private val currentStrokeWidth: MutableState<Float>
) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        // The reference length is the larger image side, floored at 1 so a zero-size image cannot
        // zero the result. For an 800×600 image it is 800.
        val canvasSize = maxOf(imageSize.value.width, imageSize.value.height).coerceAtLeast(1f)

        // Draw existing strokes
        for (stroke in strokes.value) {
            val strokeColor = Color(stroke.color)
            // A positive widthFraction scales with the image: 0.01 on an 800×600 image gives an 8
            // px line. A zero or negative fraction falls back to the stored absolute strokeWidth.
            val strokeWidth = if (stroke.widthFraction > 0) {
                stroke.widthFraction * canvasSize
            } else {
                stroke.strokeWidth
            }
            // Stroke points are stored in the normalized form produced by the gesture handler, so
            // they are mapped back on every frame with the latest offset and size.
            val scaledPoints = stroke.points.map { point ->
                denormalizeFromImage(point, imageOffset.value, imageSize.value)
            }

            canvas.drawPath(
                path = asPath(scaledPoints),
                color = strokeColor.copy(alpha = stroke.opacity),
                style = Stroke(
                    width = strokeWidth
                )
            )
        }

        // Draw current path being drawn
        if (isDrawing.value && currentPath.isNotEmpty()) {
            // The in-progress path appears only while isDrawing is set and it has at least one
            // point.
            val scaledCurrent = currentPath.map { point ->
                denormalizeFromImage(point, imageOffset.value, imageSize.value)
            }
            // Unlike committed strokes, the live stroke uses currentStrokeWidth directly, with no
            // image-relative scaling.
            canvas.drawPath(
                path = asPath(scaledCurrent),
                color = currentColor.value.copy(alpha = currentOpacity.value),
                style = Stroke(
                    width = currentStrokeWidth.value
                )
            )
        }
    }
}
