/*
 * Ignores the BackgroundConfig it receives, null or not; a call changes no state.
 */
package com.melberen.ui

import com.melberen.model.BackgroundConfig

internal object PreviewOnBackgroundConfigChange : (BackgroundConfig?) -> Unit {
    override fun invoke(it: BackgroundConfig?) {
    }
}
