/*
 * Keeps a local delta of quarter turns on top of the rotation it is given. It previews the
 * combined angle through RotatedAsyncImage with the same crop bounds the caller passes in. Nothing
 * leaves the dialog until Apply, which hands only the delta to onRotate and then calls onDismiss.
 * Dismissing calls onDismiss alone, so the caller's rotation stays unchanged.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RotateLeft
import androidx.compose.material.icons.filled.RotateRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R
import com.melberen.model.CropBounds

/**
 * Full-screen rotate editor: turns the photo by quarter turns and shows the resulting angle. Apply
 * passes the turn made here (a delta in degrees, e.g. -90 for one turn left) to [onRotate], which
 * adds it to the current [rotationDegrees].
 */
@Composable
fun RotateEditorDialog(
    imageUri: Uri?,
    rotationDegrees: Float,
    onRotate: (Float) -> Unit,
    onDismiss: () -> Unit,
    cropBounds: CropBounds? = null,
) {
    // Starts at 0 whenever the dialog enters composition and is never wrapped. Four left turns
    // give -360, and only the displayed angle is reduced. mod, unlike %, keeps the result
    // non-negative: -90 % 360 is -90, while -90.mod(360) is 270.
    val delta = remember { mutableFloatStateOf(0f) }
    // Shown within 0..360, e.g. 0 turned left reads 270°.
    val shownDegrees = (rotationDegrees + delta.floatValue).mod(360f)

    // onRotate runs before onDismiss, so the delta reaches the caller before the dialog is closed.
    EditorDialogFrame(
        title = R.string.rotate,
        onDismiss = onDismiss,
        onApply = {
            onRotate(delta.floatValue)
            onDismiss()
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The preview gets the unwrapped sum, for example 90 plus -180 gives -90.
            RotatedAsyncImage(
                model = imageUri,
                contentDescription = null,
                rotationDegrees = rotationDegrees + delta.floatValue,
                cropBounds = cropBounds,
                modifier = Modifier.fillMaxWidth().weight(1f),
            )
            // shownDegrees is passed to degrees_format as a Float.
            Text(stringResource(R.string.degrees_format, shownDegrees), style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each tap moves the delta by a quarter turn: left subtracts 90 and right adds 90.
                OutlinedButton(onClick = { delta.floatValue -= 90f }) {
                    Icon(Icons.Default.RotateLeft, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.rotate_left))
                }
                OutlinedButton(onClick = { delta.floatValue += 90f }) {
                    Icon(Icons.Default.RotateRight, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.rotate_right))
                }
            }
        }
    }
}
