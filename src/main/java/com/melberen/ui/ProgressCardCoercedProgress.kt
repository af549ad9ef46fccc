/*
 * Clamps the captured progress into 0..1, so 1.3 becomes 1 and -0.2 becomes 0.
 */
package com.melberen.ui

import kotlin.ranges.coerceIn

internal class ProgressCardCoercedProgress(
    private val progress: Float,
) : () -> Float {

    override fun invoke(): Float = progress.coerceIn(0f, 1f)
}
