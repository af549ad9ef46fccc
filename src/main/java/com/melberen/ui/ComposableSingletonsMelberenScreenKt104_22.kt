package com.melberen.ui

import com.melberen.model.ColorFilterConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * The nullable color filter config is received and ignored entirely.
 */
internal object ComposableSingletonsMelberenScreenKt104_22 : Lambda<Unit>(1),Function1<ColorFilterConfig?, Unit> {
    override fun invoke(it: ColorFilterConfig?) {
    }
}
