package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * No-op zero-argument callback, one object instance for all uses.
 */
internal object ComposableSingletonsMelberenScreenKt104_24 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
