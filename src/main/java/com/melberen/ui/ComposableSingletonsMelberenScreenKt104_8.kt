package com.melberen.ui

import com.melberen.model.ExifData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Exif data, null or present, is accepted and ignored.
 */
internal object ComposableSingletonsMelberenScreenKt104_8 : Lambda<Unit>(1),Function1<ExifData?, Unit> {
    override fun invoke(it: ExifData?) {
    }
}
