/*
 * Drops the ResizeConfig argument, null or not, and returns without effect.
 */
package com.melberen.ui

import com.melberen.model.ResizeConfig

internal object PreviewOnResizeConfigChange : (ResizeConfig?) -> Unit {
    override fun invoke(it: ResizeConfig?) {
    }
}
