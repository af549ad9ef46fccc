package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Shared no-op callback; invoking it has no effect and keeps no state.
 */
internal object ComposableSingletonsMelberenScreenKt104_1 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
