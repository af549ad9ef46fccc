package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Single shared no-op instance; calling it has no effect.
 */
internal object ComposableSingletonsMelberenScreenKt104_9 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
