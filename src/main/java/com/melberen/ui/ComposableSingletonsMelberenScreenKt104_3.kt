package com.melberen.ui

import com.melberen.model.ImageCompressionConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * The parameter type requires a non-null compression config, then ignores it.
 */
internal object ComposableSingletonsMelberenScreenKt104_3 : Lambda<Unit>(1),Function1<ImageCompressionConfig, Unit> {
    override fun invoke(it: ImageCompressionConfig) {
    }
}
