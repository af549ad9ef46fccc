/*
 * Receives a Uri and ignores it, so the call has no effect.
 */
package com.melberen.ui

import android.net.Uri

internal object PreviewOnRemoveFile : (Uri) -> Unit {
    override fun invoke(it: Uri) {
    }
}
