package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument no-op; the Lambda arity 0 must match Function0.
 */
internal object ComposableSingletonsMelberenScreenKt104_2 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
