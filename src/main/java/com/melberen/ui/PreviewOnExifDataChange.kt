/*
 * An ExifData callback whose body is empty, so the argument, possibly null, is ignored.
 */
package com.melberen.ui

import com.melberen.model.ExifData

internal object PreviewOnExifDataChange : (ExifData?) -> Unit {
    override fun invoke(it: ExifData?) {
    }
}
