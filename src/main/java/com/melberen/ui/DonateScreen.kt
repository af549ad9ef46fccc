/*
 * A scrolling, centred column with a heart icon, a heading, two paragraphs and a support button.
 * It reads only string resources and holds no state, and the caller supplies only the modifier.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melberen.R

/**
 * A personal note from the developer and a support button.
 */
@Composable
fun DonateScreen(modifier: Modifier = Modifier) {
    // verticalScroll comes before padding, so the 16dp padding scrolls with the content instead of
    // framing a fixed viewport. The caller's modifier is applied first.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null because the heading below carries the meaning for
        // accessibility services.
        Icon(
            imageVector = Icons.Default.Favorite,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        // TextAlign.Center centres the lines inside the text, while the column only centres the
        // text's box, so a wrapped heading needs both.
        Text(stringResource(R.string.support_development), style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
        // Each paragraph wraps within the column's width, after its 16dp padding.
        Text(stringResource(R.string.a_personal_note), style = MaterialTheme.typography.titleMedium)
        Text(
            stringResource(R.string.i_built_melberen_because_i_believe_essential_tools_should_be_simple_private_and_free_of_ads_or_tracking_i_work_on_this_in_my_spare_time_driven_by_the_idea_of_making_a_useful_utility_for_everyone),
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            stringResource(R.string.if_melberen_has_saved_you_space_or_time_please_consider_supporting_its_development_your_donation_directly_helps_me_dedicate_more_hours_to_adding_features_like_pdf_audio_and_video_support_and_keeps_the_project_independent_and_sustainable),
            style = MaterialTheme.typography.bodyLarge,
        )
        // The code names no donation address, so the button has no target yet.
        Button(onClick = EmptyAction) {
            // The icon has no description because the text label beside it names the button.
            Icon(Icons.Default.Favorite, contentDescription = null)
            // The 8dp gap separates the icon from the label inside the button's row.
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.support))
        }
    }
}
