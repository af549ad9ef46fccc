/*
 * A composable function object that fills the space left after the given padding with a black box
 * and hands all the editor state to TextEditorBoxContent inside it. The state holders are passed
 * by reference, so writes made inside the box content reach whoever owns them.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import com.melberen.model.CropBounds

internal class TextEditorPaddedContent(
    private val imageUri: Uri?,
    private val itemsState: MutableState<List<EditableText>>,
    private val containerWidthState: MutableState<Float>,
    private val containerHeightState: MutableState<Float>,
    private val cropBounds: CropBounds?,
    private val rotationDegrees: Float,
    private val density: Density,
    private val isEditingState: MutableState<Boolean>,
    private val isDraggingState: MutableState<Boolean>,
    private val selectedIdState: MutableState<Int?>,
    private val focusManager: FocusManager
) {
    /**
     * Declared as an operator so that an instance can be called directly with the padding values.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding comes after fillMaxSize, so the black background covers only the padded area,
        // and the constraints inside leave out the padding.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(Color.Black)
        ) {
            // The arguments are positional, and both state pairs share a type, so swapping width
            // with height or editing with dragging would still compile.
            TextEditorBoxContent(
                imageUri, itemsState, containerWidthState, containerHeightState,
                cropBounds, rotationDegrees, density, isEditingState,
                isDraggingState, selectedIdState, focusManager
            )
        }
    }
}
