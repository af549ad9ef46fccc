package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Shared stateless instance; every call returns Unit without side effects.
 */
internal object ComposableSingletonsMelberenScreenKt104_33 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
