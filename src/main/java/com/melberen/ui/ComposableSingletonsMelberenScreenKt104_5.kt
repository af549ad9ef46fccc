package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Empty zero-argument callback held as a single object.
 */
internal object ComposableSingletonsMelberenScreenKt104_5 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
