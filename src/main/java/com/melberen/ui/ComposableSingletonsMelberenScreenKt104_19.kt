package com.melberen.ui

import com.melberen.model.ResizeConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * A resize config, null or not, is accepted and then dropped.
 */
internal object ComposableSingletonsMelberenScreenKt104_19 : Lambda<Unit>(1),Function1<ResizeConfig?, Unit> {
    override fun invoke(it: ResizeConfig?) {
    }
}
