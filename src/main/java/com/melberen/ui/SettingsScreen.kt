/*
 * Two cards driven entirely by parameters: a radio group over ThemeMode and a default destination
 * picker with a reset button. The screen keeps no state of its own. Choosing a mode, picking a
 * folder or resetting only calls the matching callback. The caller must pass back a new themeMode
 * or defaultDestinationFolder for anything on screen to change.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melberen.R
import com.melberen.model.ThemeMode

/**
 * The theme (system, light, dark) and the default destination folder, which a reset returns to
 * the default Downloads folder.
 */
@Composable
fun SettingsScreen(
    defaultDestinationFolder: String?,
    defaultDownloadsLabel: String,
    themeMode: ThemeMode,
    onThemeModeChange: (ThemeMode) -> Unit,
    onPickDefaultDestination: () -> Unit,
    onClearDefaultDestination: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // verticalScroll comes before padding, so the 16.dp padding lies inside the scrolled content
    // and scrolls with it.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(stringResource(R.string.theme_title), style = MaterialTheme.typography.titleMedium)
                // One row per pair of mode and label resource, shown in this order.
                listOf(
                    ThemeMode.SYSTEM to R.string.theme_system,
                    ThemeMode.LIGHT to R.string.theme_light,
                    ThemeMode.DARK to R.string.theme_dark,
                ).forEach { (mode, label) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(selected = themeMode == mode, role = Role.RadioButton) { onThemeModeChange(mode) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null so the radio button takes no clicks of its own. The
                        // selectable row is the single click target and carries the radio-button
                        // role. Tapping the mode that is already selected still calls
                        // onThemeModeChange with that mode.
                        RadioButton(selected = themeMode == mode, onClick = null)
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(label))
                    }
                }
            }
        }
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.default_dest), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.default_dir), style = MaterialTheme.typography.labelLarge)
                OutlinedButton(onClick = onPickDefaultDestination, modifier = Modifier.fillMaxWidth()) {
                    Icon(Icons.Default.FolderOpen, contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    // A stored folder string is parsed as a Uri and labelled by its decoded last
                    // path segment, so a path ending in /Pictures shows Pictures. Without a
                    // segment the raw string shows, and with no folder the defaultDownloadsLabel
                    // shows.
                    Text(
                        text = defaultDestinationFolder?.let { Uri.parse(it).lastPathSegment ?: it } ?: defaultDownloadsLabel,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // Disabled while no folder is stored, because the default is then already in use.
                TextButton(onClick = onClearDefaultDestination, enabled = defaultDestinationFolder != null) {
                    Text(stringResource(R.string.reset_default))
                }
            }
        }
    }
}
