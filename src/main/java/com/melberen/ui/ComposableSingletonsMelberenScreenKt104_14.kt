package com.melberen.ui

import com.melberen.model.AdjustConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * A null or non-null adjustment config is discarded; nothing happens.
 */
internal object ComposableSingletonsMelberenScreenKt104_14 : Lambda<Unit>(1),Function1<AdjustConfig?, Unit> {
    override fun invoke(it: AdjustConfig?) {
    }
}
