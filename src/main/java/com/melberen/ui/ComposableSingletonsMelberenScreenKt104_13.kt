package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * No-op callback; the arity 0 given to Lambda matches Function0.
 */
internal object ComposableSingletonsMelberenScreenKt104_13 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
