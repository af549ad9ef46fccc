/*
 * Builds the body of a dialog for editing an image's EXIF metadata. It shows a scrollable form
 * with one text field per ExifData property, and below it a fixed footer of action buttons. Every
 * edit, removal or restore goes out through onExifDataChange as a whole new ExifData, or null.
 * Nothing is held locally. The caller must feed the new value back as currentExif for the fields
 * to show it. Because scrollState comes from outside, the scroll position is kept when the caller
 * builds a new instance with fresh data.
 */
package com.melberen.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R
import com.melberen.model.ExifData

/**
 * Holds everything the dialog needs as read-only constructor values. The class has no mutable
 * state of its own, so one instance always renders one snapshot of currentExif. originalExifData
 * is the value the restore button sends back; when it is null, that button is disabled.
 */
internal class ExifEditorDialogContent(
    private val scrollState: ScrollState,
    private val currentExif: ExifData,
    private val onExifDataChange: (ExifData?) -> Unit,
    private val onDismiss: () -> Unit,
    private val originalExifData: ExifData?,
) {
    /**
     * Declared as an operator so an instance can be called like a composable function, for example
     * content(). Each text field is a controlled input whose value is read from currentExif. Its
     * onValueChange sends currentExif.copy with one property replaced, so edits to different
     * fields never overwrite each other, as long as the caller passes the latest value back before
     * the next keystroke.
     */
    @Composable
    operator fun invoke() {
        // The outer column caps the dialog at 600dp. On small screens the form scrolls instead of
        // pushing the footer buttons off screen.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = 600.dp),
        ) {
            // weight(1f, fill = false) lets this scroll area take only the leftover height under
            // the 600dp cap. If the form is shorter, it keeps its natural height instead of
            // stretching. verticalScroll comes before padding, so the 20dp inset scrolls with the
            // content rather than staying fixed around the viewport.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false)
                        .verticalScroll(scrollState)
                        .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The weighted title text takes all the free width, which pushes the close button
                // to the trailing edge.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.edit_exif_metadata),
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.weight(1f),
                    )

                    // The close icon calls the same onDismiss as the Done button. Dismissing sends
                    // no extra data, because each edit has already been reported.
                    IconButton(onClick = onDismiss) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Close",
                        )
                    }
                }

                // Only an informational line. Nothing here buffers edits, since every keystroke is
                // already passed to onExifDataChange.
                Text(
                    text = stringResource(id = R.string.changes_apply_instantly_to_the_selected_image),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )

                Text(
                    text = stringResource(id = R.string.basic_info),
                    style = MaterialTheme.typography.titleSmall,
                )

                // String-backed fields use the same rule: null shows as an empty field, and
                // clearing the field stores null rather than an empty string. ifEmpty only checks
                // length, so a single space is stored as " ", not null.
                OutlinedTextField(
                    value = currentExif.make ?: "",
                    onValueChange = { onExifDataChange(currentExif.copy(make = it.ifEmpty { null })) },
                    label = { Text(stringResource(id = R.string.make)) },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.model ?: "",
                    onValueChange = { onExifDataChange(currentExif.copy(model = it.ifEmpty { null })) },
                    label = { Text(stringResource(id = R.string.model)) },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.software ?: "",
                    onValueChange = { onExifDataChange(currentExif.copy(software = it.ifEmpty { null })) },
                    label = { Text(stringResource(id = R.string.software)) },
                    modifier = Modifier.fillMaxWidth(),
                )

                Text(
                    text = stringResource(id = R.string.date_and_time),
                    style = MaterialTheme.typography.titleSmall,
                )

                // The date and time is kept as free text. No format is parsed or checked here, so
                // whatever is typed goes into ExifData unchanged, apart from empty becoming null.
                OutlinedTextField(
                    value = currentExif.dateTime ?: "",
                    onValueChange = { onExifDataChange(currentExif.copy(dateTime = it.ifEmpty { null })) },
                    label = { Text(stringResource(id = R.string.date_time)) },
                    modifier = Modifier.fillMaxWidth(),
                )

                Text(
                    text = stringResource(id = R.string.location),
                    style = MaterialTheme.typography.titleSmall,
                )

                OutlinedTextField(
                    value = currentExif.latitude?.toString() ?: "",
                    onValueChange = {
                        val newLat = it.toDoubleOrNull()
                        onExifDataChange(currentExif.copy(latitude = newLat))
                    },
                    label = { Text("Latitude") },
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = currentExif.longitude?.toString() ?: "",
                    onValueChange = {
                        val newLon = it.toDoubleOrNull()
                        onExifDataChange(currentExif.copy(longitude = newLon))
                    },
                    label = { Text("Longitude") },
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = currentExif.altitude?.toString() ?: "",
                    onValueChange = {
                        val newAlt = it.toDoubleOrNull()
                        onExifDataChange(currentExif.copy(altitude = newAlt))
                    },
                    label = { Text("Altitude (m)") },
                    modifier = Modifier.fillMaxWidth(),
                )
                // Position is stored as plain text, separate from the numeric latitude, longitude
                // and altitude above. Editing it does not change those values.
                OutlinedTextField(
                    value = currentExif.position ?: "",
                    onValueChange = { onExifDataChange(currentExif.copy(position = it.ifEmpty { null })) },
                    label = { Text("Position") },
                    modifier = Modifier.fillMaxWidth(),
                )

                Text(
                    text = stringResource(id = R.string.camera_settings),
                    style = MaterialTheme.typography.titleSmall,
                )

                // Exposure time is stored as a string, so values such as fractions pass through
                // untouched. Empty input becomes null.
                OutlinedTextField(
                    value = currentExif.exposureTime ?: "",
                    onValueChange = {
                        onExifDataChange(currentExif.copy(exposureTime = it.ifEmpty { null }))
                    },
                    label = { Text(stringResource(id = R.string.exp_time)) },
                    modifier = Modifier.fillMaxWidth(),
                )

                // The f-number is kept as text rather than parsed into a number. It follows the
                // same empty-to-null rule as the other string fields.
                OutlinedTextField(
                    value = currentExif.fNumber ?: "",
                    onValueChange = {
                        val newFNumber = it.ifEmpty { null }
                        onExifDataChange(currentExif.copy(fNumber = newFNumber))
                    },
                    label = { Text("F-Number") },
                    modifier = Modifier.fillMaxWidth(),
                )

                // Integer fields parse with toIntOrNull. Non-digits and values beyond Int range
                // give null. Example: "200" stores 200, while "abc" or "99999999999" store null
                // and clear the field.
                OutlinedTextField(
                    value = currentExif.iso?.toString() ?: "",
                    onValueChange = {
                        val newIso = it.toIntOrNull()
                        onExifDataChange(currentExif.copy(iso = newIso))
                    },
                    label = { Text("ISO") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.focalLength ?: "",
                    onValueChange = {
                        onExifDataChange(currentExif.copy(focalLength = it.ifEmpty { null }))
                    },
                    label = { Text("Focal Length (mm)") },
                    modifier = Modifier.fillMaxWidth(),
                )

                // Flash is edited as a raw integer code with no mapping to named options. Any
                // value that fits in an Int is accepted unchecked.
                OutlinedTextField(
                    value = currentExif.flash?.toString() ?: "",
                    onValueChange = {
                        val newFlash = it.toIntOrNull()
                        onExifDataChange(currentExif.copy(flash = newFlash))
                    },
                    label = { Text(stringResource(id = R.string.flash)) },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.whiteBalance?.toString() ?: "",
                    onValueChange = {
                        val newWB = it.toIntOrNull()
                        onExifDataChange(currentExif.copy(whiteBalance = newWB))
                    },
                    label = { Text(stringResource(id = R.string.wb)) },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.orientation?.toString() ?: "",
                    onValueChange = {
                        val newOrientation = it.toIntOrNull()
                        onExifDataChange(currentExif.copy(orientation = newOrientation))
                    },
                    label = { Text(stringResource(id = R.string.orientation)) },
                    modifier = Modifier.fillMaxWidth(),
                )

                // This heading, like the labels below it, is a literal string rather than a string
                // resource, so it is not localized.
                Text(
                    text = "Advanced Camera Settings",
                    style = MaterialTheme.typography.titleSmall,
                )

                // The exposure program, metering mode, exposure mode, scene type and scene capture
                // type fields below all take raw integers. None of them checks the range, so any
                // Int is sent through to onExifDataChange.
                OutlinedTextField(
                    value = currentExif.exposureProgram?.toString() ?: "",
                    onValueChange = {
                        val newProgram = it.toIntOrNull()
                        onExifDataChange(currentExif.copy(exposureProgram = newProgram))
                    },
                    label = { Text("Exposure Program") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.meteringMode?.toString() ?: "",
                    onValueChange = {
                        val newMode = it.toIntOrNull()
                        onExifDataChange(currentExif.copy(meteringMode = newMode))
                    },
                    label = { Text("Metering Mode") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.exposureMode?.toString() ?: "",
                    onValueChange = {
                        val newMode = it.toIntOrNull()
                        onExifDataChange(currentExif.copy(exposureMode = newMode))
                    },
                    label = { Text("Exposure Mode") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.sceneType?.toString() ?: "",
                    onValueChange = {
                        val newType = it.toIntOrNull()
                        onExifDataChange(currentExif.copy(sceneType = newType))
                    },
                    label = { Text("Scene Type") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.sceneCaptureType?.toString() ?: "",
                    onValueChange = {
                        val newType = it.toIntOrNull()
                        onExifDataChange(currentExif.copy(sceneCaptureType = newType))
                    },
                    label = { Text("Scene Capture Type") },
                    modifier = Modifier.fillMaxWidth(),
                )

                // Digital zoom ratio and the lens and subject fields that follow are strings.
                // Ratios and distances are stored as typed, without numeric parsing.
                OutlinedTextField(
                    value = currentExif.digitalZoomRatio ?: "",
                    onValueChange = {
                        onExifDataChange(currentExif.copy(digitalZoomRatio = it.ifEmpty { null }))
                    },
                    label = { Text("Digital Zoom Ratio") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.focalLength35mm ?: "",
                    onValueChange = {
                        onExifDataChange(currentExif.copy(focalLength35mm = it.ifEmpty { null }))
                    },
                    label = { Text("35mm Equivalent Focal Length (mm)") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.maxApertureValue ?: "",
                    onValueChange = {
                        onExifDataChange(currentExif.copy(maxApertureValue = it.ifEmpty { null }))
                    },
                    label = { Text("Max Aperture Value") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.subjectDistance ?: "",
                    onValueChange = {
                        onExifDataChange(currentExif.copy(subjectDistance = it.ifEmpty { null }))
                    },
                    label = { Text("Subject Distance (m)") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.subjectArea ?: "",
                    onValueChange = {
                        onExifDataChange(currentExif.copy(subjectArea = it.ifEmpty { null }))
                    },
                    label = { Text("Subject Area") },
                    modifier = Modifier.fillMaxWidth(),
                )

                Text(
                    text = "Image Characteristics",
                    style = MaterialTheme.typography.titleSmall,
                )

                // Contrast, saturation and sharpness are integer codes. They use the same
                // toIntOrNull rule, where unparseable text becomes null.
                OutlinedTextField(
                    value = currentExif.contrast?.toString() ?: "",
                    onValueChange = {
                        val newContrast = it.toIntOrNull()
                        onExifDataChange(currentExif.copy(contrast = newContrast))
                    },
                    label = { Text("Contrast") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.saturation?.toString() ?: "",
                    onValueChange = {
                        val newSaturation = it.toIntOrNull()
                        onExifDataChange(currentExif.copy(saturation = newSaturation))
                    },
                    label = { Text("Saturation") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.sharpness?.toString() ?: "",
                    onValueChange = {
                        val newSharpness = it.toIntOrNull()
                        onExifDataChange(currentExif.copy(sharpness = newSharpness))
                    },
                    label = { Text("Sharpness") },
                    modifier = Modifier.fillMaxWidth(),
                )

                // Brightness value is text, so a signed or fractional entry is kept as typed
                // rather than rejected by a number parser.
                OutlinedTextField(
                    value = currentExif.brightnessValue ?: "",
                    onValueChange = {
                        onExifDataChange(currentExif.copy(brightnessValue = it.ifEmpty { null }))
                    },
                    label = { Text("Brightness Value") },
                    modifier = Modifier.fillMaxWidth(),
                )

                Text(
                    text = stringResource(id = R.string.metadata),
                    style = MaterialTheme.typography.titleSmall,
                )

                OutlinedTextField(
                    value = currentExif.artist ?: "",
                    onValueChange = { onExifDataChange(currentExif.copy(artist = it.ifEmpty { null })) },
                    label = { Text(stringResource(id = R.string.artist)) },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.copyright ?: "",
                    onValueChange = { onExifDataChange(currentExif.copy(copyright = it.ifEmpty { null })) },
                    label = { Text("Copyright") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.description ?: "",
                    onValueChange = { onExifDataChange(currentExif.copy(description = it.ifEmpty { null })) },
                    label = { Text("Description") },
                    modifier = Modifier.fillMaxWidth(),
                )

                OutlinedTextField(
                    value = currentExif.userComment ?: "",
                    onValueChange = { onExifDataChange(currentExif.copy(userComment = it.ifEmpty { null })) },
                    label = { Text("User Comment") },
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // The divider sits outside the scrolling column, so it and the footer stay fixed while
            // the form scrolls.
            HorizontalDivider()

            // The footer is a sibling of the weighted scroll area, not a child of it, so its
            // buttons always take their own height inside the 600dp cap.
            Column(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Sends null instead of an ExifData copy. This tells the caller to drop all
                    // metadata at once, not just clear each field.
                    OutlinedButton(
                        onClick = { onExifDataChange(null) },
                    ) {
                        Text(stringResource(id = R.string.remove_metadata))
                    }

                    // The weighted spacer takes the free width between the two buttons, keeping
                    // remove at the start and Done at the end.
                    Spacer(modifier = Modifier.weight(1f))

                    // Done only dismisses. There is nothing to commit, because every edit has
                    // already gone out through onExifDataChange.
                    Button(
                        onClick = onDismiss,
                    ) {
                        Text(stringResource(id = R.string.done))
                    }
                }

                // Sends originalExifData back as a whole, replacing every field edited so far. The
                // button is disabled when there is no original, so null never reaches the callback
                // from here; removal uses the separate remove button.
                Button(
                    onClick = { onExifDataChange(originalExifData) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = originalExifData != null,
                ) {
                    Text(stringResource(id = R.string.restore_original))
                }
            }
        }
    }
}
