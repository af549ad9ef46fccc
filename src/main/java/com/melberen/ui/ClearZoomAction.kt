/*
 * A function object that empties both shared zoom states together.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.runtime.MutableState

/** Object to dismiss zoom overlay. */
internal class ClearZoomAction(
    private val zoomTarget: MutableState<Uri?>,
    private val zoomLabel: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Both are reset so that no label outlives its target.
        zoomTarget.value = null
        zoomLabel.value = null
    }
}
