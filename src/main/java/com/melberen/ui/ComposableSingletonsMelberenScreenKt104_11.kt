package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Single stateless instance shared by every caller; invoking it does nothing.
 */
internal object ComposableSingletonsMelberenScreenKt104_11 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
