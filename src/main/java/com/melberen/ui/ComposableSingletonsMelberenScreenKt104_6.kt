package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Invoking it does nothing, since there is no state to change.
 */
internal object ComposableSingletonsMelberenScreenKt104_6 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
