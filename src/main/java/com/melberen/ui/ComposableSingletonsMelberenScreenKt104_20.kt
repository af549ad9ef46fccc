package com.melberen.ui

import com.melberen.model.BackgroundConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Ignores any background config, null included, and performs no action.
 */
internal object ComposableSingletonsMelberenScreenKt104_20 : Lambda<Unit>(1),Function1<BackgroundConfig?, Unit> {
    override fun invoke(it: BackgroundConfig?) {
    }
}
