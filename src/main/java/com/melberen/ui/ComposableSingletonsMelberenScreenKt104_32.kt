package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * No-op; the arity 0 passed to Lambda matches the Function0 interface.
 */
internal object ComposableSingletonsMelberenScreenKt104_32 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
