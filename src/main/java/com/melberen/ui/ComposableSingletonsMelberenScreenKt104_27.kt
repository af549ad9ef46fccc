package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Stateless no-op, so repeated calls have no cumulative effect.
 */
internal object ComposableSingletonsMelberenScreenKt104_27 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
