package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Stateless object, so repeated or concurrent invocations all do nothing.
 */
internal object ComposableSingletonsMelberenScreenKt104_15 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
