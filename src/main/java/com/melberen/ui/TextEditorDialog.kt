/*
 * Builds a full-screen dialog for placing, typing and styling text labels over a photo, plus a
 * shared slider row and an aspect-ratio loader. TextEditorDialog keeps a working copy of the texts
 * as EditableText items with ids. That copy goes back through onTextsChange only when the check
 * button is pressed. The item list, selected id, editing and dragging flags, and container size
 * are handed as MutableState holders to TextEditorBox and TextEditorPaddedContent. updateItem and
 * updateSelected replace one text's config. TextItemView stores positions as fractions of the
 * image size and converts pixel drags back into fractions.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melberen.R
import com.melberen.model.CropBounds
import com.melberen.model.TextOverlayConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Stateless row of label, minus button, slider, plus button and a preformatted value. Every change
 * goes straight to the callbacks, so the caller owns the step size, clamping and formatting. The
 * slider moves only when the caller passes a new sliderValue.
 */
@Composable
internal fun ControlRow(
    label: String,
    value: String,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
    onSliderChange: (Float) -> Unit,
    sliderValue: Float,
    sliderRange: ClosedFloatingPointRange<Float>,
    isCompact: Boolean = false,
    modifier: Modifier = Modifier
) {
    // In compact mode the row is 32dp tall with 28dp buttons and a 10sp value. In the standard
    // branch, height 44dp minus 6dp padding on each side leaves exactly 32dp, the size of its
    // buttons.
    if (isCompact) {
        // Compact layout
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(6.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            // Single row with all controls
            Row(
                modifier = Modifier.fillMaxWidth().height(32.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Label and value each take 35 to 50dp, and the slider's weight(1f) takes whatever
                // width remains between them.
                Text(
                    label,
                    color = Color.White,
                    modifier = Modifier.widthIn(min = 35.dp, max = 50.dp),
                    style = MaterialTheme.typography.labelSmall
                )

                IconButton(
                    onClick = onDecrease,
                    modifier = Modifier.size(28.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_remove),
                        contentDescription = "Decrease"
                    )
                }
                // onSliderChange receives raw values within sliderRange, so any rounding must
                // happen in the caller.
                Slider(
                    value = sliderValue,
                    onValueChange = onSliderChange,
                    modifier = Modifier.weight(1f).heightIn(min = 24.dp),
                    valueRange = sliderRange,
                    colors = SliderDefaults.colors()
                )
                IconButton(
                    onClick = onIncrease,
                    modifier = Modifier.size(28.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_add),
                        contentDescription = "Increase"
                    )
                }
                Text(
                    value,
                    color = Color.White,
                    fontSize = 10.sp,
                    modifier = Modifier.widthIn(min = 35.dp, max = 50.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    } else {
        // Standard single-row layout
        Row(
            modifier = modifier.fillMaxWidth().height(44.dp).padding(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Same label and value width scheme as the compact row, widened to 40 to 55dp.
            Text(
                label,
                color = Color.White,
                modifier = Modifier.widthIn(min = 40.dp, max = 55.dp),
                style = MaterialTheme.typography.labelSmall
            )

            IconButton(
                onClick = onDecrease,
                modifier = Modifier.size(32.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_remove),
                    contentDescription = "Decrease"
                )
            }
            Slider(
                value = sliderValue,
                onValueChange = onSliderChange,
                modifier = Modifier.weight(1f).heightIn(min = 28.dp),
                valueRange = sliderRange,
                colors = SliderDefaults.colors()
            )
            IconButton(
                onClick = onIncrease,
                modifier = Modifier.size(32.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_add),
                    contentDescription = "Increase"
                )
            }
            Text(
                value,
                color = Color.White,
                modifier = Modifier.widthIn(min = 40.dp, max = 55.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Edits a local copy of texts and commits it only through the check button. Closing, or any
 * dismiss request, leaves the caller's list untouched.
 */
@Composable
fun TextEditorDialog(
    imageUri: Uri?,
    texts: List<TextOverlayConfig>,
    onTextsChange: (List<TextOverlayConfig>) -> Unit,
    onDismiss: () -> Unit,
    rotationDegrees: Float = 0f,
    cropBounds: CropBounds? = null
) {
    // Keyed on texts, so a new list from the parent discards unsaved edits and rebuilds the copy.
    // Ids are list indices, e.g. three texts get ids 0, 1 and 2.
    val itemsState = remember(texts) {
        mutableStateOf(
            texts.mapIndexed { index, tc ->
                EditableText(index, tc)
            }
        )
    }
    var items by itemsState
    // Starts at texts.size and only grows, so a new text never reuses an id. With ids 0 to 2, the
    // next added text gets 3, and after deleting 3 the next still gets 4.
    var nextId by remember(texts) { mutableStateOf(texts.size) }
    // Not keyed on texts, so after a rebuild the kept id may match a different text or none at
    // all.
    val selectedIdState = remember { mutableStateOf<Int?>(null) }
    var selectedId by selectedIdState
    val isEditingState = remember { mutableStateOf(false) }
    var isEditing by isEditingState
    val isDraggingState = remember { mutableStateOf(false) }

    // Track container size
    val containerWidthState = remember { mutableStateOf(1f) }
    val containerHeightState = remember { mutableStateOf(1f) }

    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current

    // Recomputed on each recomposition and null when nothing is selected or the id no longer
    // exists. It drives the bottom bar and whether delete is enabled.
    val selectedItem = items.firstOrNull { it.id == selectedId }

    // Add new text handler - immediately goes into edit mode
    fun addText() {
        // Postfix nextId++ uses the current value, then increments it. The new default text is
        // appended, so it comes last in the list.
        val newText = EditableText(
            id = nextId++,
            config = TextOverlayConfig()
        )
        items = items + newText
        selectedId = newText.id
        // Selecting the new text with editing on lets its field accept typing and request focus
        // right away.
        isEditing = true
    }

    // Delete selected text
    fun deleteSelected() {
        // Does nothing without a selection. After a removal nothing is selected, and no other text
        // is picked automatically.
        selectedId?.let { id ->
            items = items.filter { it.id != id }
            selectedId = null
            isEditing = false
            // Drops focus so the removed field's editing session ends.
            focusManager.clearFocus()
        }
    }

    // Auto-add text when dialog opens with no texts
    LaunchedEffect(Unit) {
        // Runs once when the dialog enters composition, not on later changes to texts. An empty
        // list opens straight into typing a new text; otherwise the first text is selected but not
        // edited.
        if (items.isEmpty()) {
            addText()
        } else if (selectedId == null) {
            selectedId = items.first().id
        }
    }

    // Turning off the platform default width lets the Scaffold below fill the whole screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Dismisses without calling onTextsChange, dropping all edits.
                    IconButton(onClick = onDismiss) {
                        Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    IconButton(onClick = { addText() }) {
                        Icon(Icons.Default.Add, contentDescription = null, tint = Color.White)
                    }
                    // Disabled while selectedItem is null, so deleteSelected's null check rarely
                    // matters here.
                    IconButton(onClick = { deleteSelected() }, enabled = selectedItem != null) {
                        Icon(Icons.Default.Delete, contentDescription = null, tint = Color.White)
                    }
                    // Emits the configs in list order without their ids, and saves before
                    // dismissing.
                    IconButton(onClick = {
                        onTextsChange(items.map { it.config })
                        onDismiss()
                    }) {
                        Icon(Icons.Default.Check, contentDescription = null, tint = Color.White)
                    }
                }
            },
            bottomBar = {
                // The selected text's size, scale, rotation and colour
                if (selectedItem != null) {
                    // Passes the state holders rather than values, so the controls can change the
                    // selected text's config; the returned composable is invoked at once.
                    TextEditorBox(selectedItem, itemsState, selectedIdState)()
                }
            },
            containerColor = Color.Black
        ) { padding ->
            // The photo, rotated and cropped, with the texts over it
            TextEditorPaddedContent(
                imageUri, itemsState, containerWidthState, containerHeightState,
                cropBounds, rotationDegrees, density, isEditingState,
                isDraggingState, selectedIdState, focusManager
            )(padding)
        }
    }
}

// Replace the config of the text with the given id
internal fun MutableState<List<EditableText>>.updateItem(id: Int, updater: (TextOverlayConfig) -> TextOverlayConfig) {
    // Builds a new list so the state sees a changed value. Only the matching item is copied with
    // the updater's result, and an unknown id leaves every item as it was.
    value = value.map {
        if (it.id == id) it.copy(config = updater(it.config)) else it
    }
}

// Update the selected text's config
internal fun updateSelected(selectedId: MutableState<Int?>, items: MutableState<List<EditableText>>, updater: (TextOverlayConfig) -> TextOverlayConfig) {
    // Does nothing when no text is selected.
    selectedId.value?.let { id ->
        items.updateItem(id, updater)
    }
}

/**
 * Draws one text over the image. Position, scale and rotation go through graphicsLayer, so they
 * are drawn, not laid out. All gestures are reported back and the caller changes the state.
 */
@Composable
internal fun TextItemView(
    item: EditableText,
    isSelected: Boolean,
    isEditingThis: Boolean,
    maxImageSize: Float,
    maxImageSizeDp: Float,
    onTextChange: (String) -> Unit,
    onTap: () -> Unit,
    onDoubleTap: () -> Unit,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
    onDragBy: (Float, Float) -> Unit
) {
    val focusRequester = remember { FocusRequester() }

    val config = item.config
    val color = Color(config.color)

    // Keyed on isEditingThis: when it turns true the field takes focus; turning false needs
    // nothing, because the field becomes read-only.
    LaunchedEffect(isEditingThis) {
        if (isEditingThis) {
            focusRequester.requestFocus()
        }
    }

    // Offsets are fractions of the image size, centered at 0.5
    val xPx = (config.offsetX - 0.5f) * maxImageSize
    val yPx = (config.offsetY - 0.5f) * maxImageSize
    // Read by the running drag, which outlives a change of the image size.
    val currentMaxImageSize by rememberUpdatedState(maxImageSize)

    Box(
        modifier = Modifier
            .graphicsLayer(
                scaleX = config.scale,
                scaleY = config.scale,
                translationX = xPx,
                translationY = yPx,
                rotationZ = config.rotation
            )
            .pointerInput(item.id) {
                // Pixel deltas are divided by the image size, e.g. 40px on 800px gives 0.05. The
                // caller applies that fraction to the offsets. Each change is consumed so other
                // handlers do not also act on it.
                detectDragGestures(
                    onDragStart = { onDragStart() },
                    onDragEnd = { onDragEnd() },
                    onDragCancel = { onDragEnd() },
                    onDrag = { change, delta ->
                        change.consume()
                        // Convert delta to a fraction of the image size
                        val dxPercent = delta.x / currentMaxImageSize
                        val dyPercent = delta.y / currentMaxImageSize
                        onDragBy(dxPercent, dyPercent)
                    }
                )
            }
            .pointerInput(item.id) {
                // Taps use a separate pointerInput, so tap and double-tap detection run beside
                // drag detection.
                detectTapGestures(
                    onDoubleTap = { onDoubleTap() },
                    onTap = { onTap() }
                )
            }
            .border(
                if (isSelected) 2.dp else 0.dp,
                if (isSelected) Color.White else Color.White.copy(alpha = 0.8f),
                RoundedCornerShape(4.dp)
            )
    ) {
        // Bold text with a dark drop shadow, scaled by config.size in sp.
        val textStyle = TextStyle(
            color = color,
            fontSize = config.size.sp,
            fontWeight = FontWeight.Bold,
            shadow = Shadow(
                color = Color.Black.copy(alpha = 0.7f),
                offset = Offset(2f, 2f),
                blurRadius = 4f
            ),
            textAlign = TextAlign.Center
        )
        // Read-only unless this text is being edited, so taps on other texts do not open typing.
        // Width runs from 50dp to 90% of the image size in dp, e.g. 270dp for a 300dp image. The
        // cursor matches the text colour.
        BasicTextField(
            value = config.text,
            onValueChange = onTextChange,
            modifier = Modifier
                .focusRequester(focusRequester)
                .widthIn(min = 50.dp, max = (maxImageSizeDp * 0.9f).dp),
            readOnly = !isEditingThis,
            textStyle = textStyle,
            cursorBrush = SolidColor(color),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // An empty text shows a faint placeholder at 40% alpha in the same size, so
                    // the box keeps something visible to tap and drag.
                    if (config.text.isEmpty()) {
                        Text(
                            text = stringResource(R.string.enter_text),
                            style = TextStyle(
                                color = color.copy(alpha = 0.4f),
                                fontSize = config.size.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                    // The real field is always drawn, after the placeholder, so the cursor appears
                    // even when the text is empty.
                    innerTextField()
                }
            }
        )
    }
}

// Loads the oriented image aspect ratio for the given URI
@Composable
fun rememberOrientedImageAspectRatio(imageUri: Uri?): Float? {
    val context = LocalContext.current
    var aspectRatio by remember(imageUri) { mutableStateOf<Float?>(null) }
    LaunchedEffect(imageUri, context) {
        aspectRatio = if (imageUri != null) {
            // Loading runs on the IO dispatcher so reading the image stays off the main thread.
            // Leaving composition cancels the effect.
            withContext(Dispatchers.IO) { OrientedImageAspectRatio(context, imageUri).load() }
        } else null
    }
    return aspectRatio
}
