/*
 * Ignores the non-null ImageCompressionConfig passed in; one shared instance, with no state.
 */
package com.melberen.ui

import com.melberen.model.ImageCompressionConfig

internal object PreviewOnImageConfigChange : (ImageCompressionConfig) -> Unit {
    override fun invoke(it: ImageCompressionConfig) {
    }
}
