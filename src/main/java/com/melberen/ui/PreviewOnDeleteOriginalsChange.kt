/*
 * Takes a Boolean and ignores it, so either value leaves everything unchanged.
 */
package com.melberen.ui

internal object PreviewOnDeleteOriginalsChange : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}
