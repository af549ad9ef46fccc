/*
 * Takes a Float and ignores it, whatever its value, NaN included.
 */
package com.melberen.ui

internal object PreviewOnRotate : (Float) -> Unit {
    override fun invoke(it: Float) {
    }
}
