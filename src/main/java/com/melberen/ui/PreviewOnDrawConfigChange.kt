/*
 * Discards the given DrawConfig, null included, and keeps no state of its own.
 */
package com.melberen.ui

import com.melberen.model.DrawConfig

internal object PreviewOnDrawConfigChange : (DrawConfig?) -> Unit {
    override fun invoke(it: DrawConfig?) {
    }
}
