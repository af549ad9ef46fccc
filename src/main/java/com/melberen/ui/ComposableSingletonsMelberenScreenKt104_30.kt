package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Empty callback object; invoking it any number of times does nothing.
 */
internal object ComposableSingletonsMelberenScreenKt104_30 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
