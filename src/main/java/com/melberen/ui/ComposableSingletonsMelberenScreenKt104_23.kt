package com.melberen.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Any Float value, including NaN or infinity, is ignored here.
 */
internal object ComposableSingletonsMelberenScreenKt104_23 : Lambda<Unit>(1),Function1<Float, Unit> {
    override fun invoke(it: Float) {
    }
}
