package com.melberen.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * One shared instance; calling it leaves all state unchanged.
 */
internal object ComposableSingletonsMelberenScreenKt104_21 : Lambda<Unit>(0),Function0<Unit> {
    override fun invoke() {
    }
}
