package com.melberen.ui

import com.melberen.model.ThemeMode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Any ThemeMode value passed in is ignored without effect.
 */
internal object ComposableSingletonsMelberenScreenKt104_31 : Lambda<Unit>(1),Function1<ThemeMode, Unit> {
    override fun invoke(it: ThemeMode) {
    }
}
