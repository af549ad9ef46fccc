/*
 * When called with no arguments, this sets both shared zoom states to null, which is the same
 * effect as ClearZoomAction.
 */
package com.melberen.ui

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class ClearZoomCallback(
    private val zoomTarget: MutableState<Uri?>,
    private val zoomLabel: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        zoomTarget.value = null
        zoomLabel.value = null
    }
}
