package com.melberen.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * True and false are both ignored; the call has no effect.
 */
internal object ComposableSingletonsMelberenScreenKt104_25 : Lambda<Unit>(1),Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
    }
}
