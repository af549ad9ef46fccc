package com.melberen.ui

import com.melberen.model.DrawConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Accepts a null or non-null config and ignores both alike.
 */
internal object ComposableSingletonsMelberenScreenKt104_12 : Lambda<Unit>(1),Function1<DrawConfig?, Unit> {
    override fun invoke(it: DrawConfig?) {
    }
}
