/*
 * A content-type function that ignores its argument and always returns null.
 */
package com.melberen.ui

internal object NullContentType : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
