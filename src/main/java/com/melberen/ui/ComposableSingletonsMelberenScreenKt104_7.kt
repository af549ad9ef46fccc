package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * No-op callback whose arity 0 matches its Function0 type.
 */
internal object ComposableSingletonsMelberenScreenKt104_7 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
