package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Single shared empty callback; invoking it changes no state.
 */
internal object ComposableSingletonsMelberenScreenKt104_28 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
