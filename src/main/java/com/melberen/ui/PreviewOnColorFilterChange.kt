/*
 * Accepts a ColorFilterConfig or null and discards it without any effect.
 */
package com.melberen.ui

import com.melberen.model.ColorFilterConfig

internal object PreviewOnColorFilterChange : (ColorFilterConfig?) -> Unit {
    override fun invoke(it: ColorFilterConfig?) {
    }
}
