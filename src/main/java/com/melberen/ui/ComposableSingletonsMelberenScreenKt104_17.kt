package com.melberen.ui

import com.melberen.model.CropBounds
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * The crop bounds argument, including null, is ignored without effect.
 */
internal object ComposableSingletonsMelberenScreenKt104_17 : Lambda<Unit>(1),Function1<CropBounds?, Unit> {
    override fun invoke(it: CropBounds?) {
    }
}
