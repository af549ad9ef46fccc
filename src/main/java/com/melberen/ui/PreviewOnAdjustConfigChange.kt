/*
 * A shared singleton callback that ignores any AdjustConfig, null included, and does nothing.
 */
package com.melberen.ui

import com.melberen.model.AdjustConfig

internal object PreviewOnAdjustConfigChange : (AdjustConfig?) -> Unit {
    override fun invoke(it: AdjustConfig?) {
    }
}
