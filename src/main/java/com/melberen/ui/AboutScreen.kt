/*
 * Builds one scrolling lazy list: a headline, four title-and-body pairs read from string
 * resources, a button that opens the project page through the UriHandler, and finally whatever
 * AboutScreenContent adds when handed the same list scope. Every entry is its own lazy item, so
 * only visible ones are composed.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R

/**
 * What the app is, its features, plans and source, then the closing lines of AboutScreenContent.
 */
@Composable
fun AboutScreen(modifier: Modifier = Modifier) {
    // Read here in composable scope because the button's onClick lambda runs outside composition
    // and cannot read a CompositionLocal itself.
    val uriHandler = LocalUriHandler.current
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item { Text(stringResource(R.string.about_title), style = MaterialTheme.typography.headlineMedium) }
        // Each pair becomes two items, title then body, so these four entries yield eight items
        // shown in list order.
        listOf(
            R.string.mission to R.string.melberen_is_an_offline_file_compressor_designed_to_run_entirely_on_device_your_files_never_leave_your_phone_ensuring_complete_privacy,
            R.string.current_features to R.string.precision_compression_target_specific_file_sizes_or_quality_percentages_n,
            R.string.roadmap to R.string.we_are_working_to_make_melberen_the_ultimate_optimizer_future_updates_will_bring_support_for_pdf_documents_audio_tracks_and_video_files,
            R.string.open_source to R.string.this_project_is_open_source_under_the_apache_2_0_license_you_can_inspect_the_code_report_issues_or_contribute_on_our_repository,
        ).forEach { (title, text) ->
            item { Text(stringResource(title), style = MaterialTheme.typography.titleLarge) }
            item { Text(stringResource(text), style = MaterialTheme.typography.bodyMedium) }
        }
        // The repository whose issues page the drawer's Report issue opens.
        item {
            OutlinedButton(onClick = { uriHandler.openUri("https://git.sample.example/dev/Melberen") }) {
                Text(stringResource(R.string.visit_repository))
            }
        }
        // Called last with the LazyListScope, so any items it adds come after the button.
        AboutScreenContent(this)
    }
}
