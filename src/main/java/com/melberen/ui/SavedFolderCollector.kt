/*
 * Mirrors each emitted saved folder path into state, and seeds destinationFolder from it only
 * while none is set.
 */
package com.melberen.ui

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SavedFolderCollector(private val model: CompressionViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        model._state.update { it.copy(savedFolderPath = value) }
        // A null path clears savedFolderPath but leaves destinationFolder as it is.
        if (value != null && model._state.value.destinationFolder == null) {
            model._state.update { it.copy(destinationFolder = Uri.parse(value)) }
        }
    }
}
