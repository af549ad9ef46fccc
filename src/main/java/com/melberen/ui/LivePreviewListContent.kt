/*
 * Fills a lazy column with one LivePreviewRow for each entry in livePreview.previews. Each row
 * gets a callback that writes the tapped URI and its label into the shared zoom states.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.melberen.model.LivePreviewState

internal class LivePreviewListContent(
    private val livePreview: LivePreviewState,
    private val zoomTarget: MutableState<Uri?>,
    private val zoomLabel: MutableState<String?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(livePreview.previews.size) { index ->
            val payload = livePreview.previews[index]
            // This is remembered for each item, so a row keeps the same lambda across
            // recompositions. The lambda captures the state holders, not their values.
            val onZoomPreview = remember {
                { uri: Uri, label: String ->
                    zoomTarget.value = uri
                    zoomLabel.value = label
                }
            }
            LivePreviewRow(payload = payload, onZoomPreview = onZoomPreview)
        }
    }
}
