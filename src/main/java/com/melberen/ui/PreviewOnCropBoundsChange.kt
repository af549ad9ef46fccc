/*
 * Takes crop bounds and drops the value, even null, with no effect.
 */
package com.melberen.ui

import com.melberen.model.CropBounds

internal object PreviewOnCropBoundsChange : (CropBounds?) -> Unit {
    override fun invoke(it: CropBounds?) {
    }
}
