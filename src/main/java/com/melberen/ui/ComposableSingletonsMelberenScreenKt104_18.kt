package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Empty zero-argument callback held as one shared object instance.
 */
internal object ComposableSingletonsMelberenScreenKt104_18 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
