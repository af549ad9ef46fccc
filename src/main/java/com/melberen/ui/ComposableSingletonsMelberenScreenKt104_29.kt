package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback with an empty body that only returns Unit.
 */
internal object ComposableSingletonsMelberenScreenKt104_29 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
