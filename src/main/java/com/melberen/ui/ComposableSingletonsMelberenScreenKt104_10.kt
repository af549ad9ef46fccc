package com.melberen.ui

import com.melberen.model.TextOverlayConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Ignores the list it receives, empty or not, and does nothing.
 */
internal object ComposableSingletonsMelberenScreenKt104_10 : Lambda<Unit>(1),Function1<List<TextOverlayConfig>, Unit> {
    override fun invoke(it: List<TextOverlayConfig>) {
    }
}
