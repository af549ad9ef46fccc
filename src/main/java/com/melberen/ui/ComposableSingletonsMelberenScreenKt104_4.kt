package com.melberen.ui

import android.net.Uri
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * The parameter type requires a non-null Uri, which is otherwise unused.
 */
internal object ComposableSingletonsMelberenScreenKt104_4 : Lambda<Unit>(1),Function1<Uri, Unit> {
    override fun invoke(it: Uri) {
    }
}
