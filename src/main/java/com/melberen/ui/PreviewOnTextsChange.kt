/*
 * Ignores the list of TextOverlayConfig, empty or not, and does nothing.
 */
package com.melberen.ui

import com.melberen.model.TextOverlayConfig

internal object PreviewOnTextsChange : (List<TextOverlayConfig>) -> Unit {
    override fun invoke(it: List<TextOverlayConfig>) {
    }
}
