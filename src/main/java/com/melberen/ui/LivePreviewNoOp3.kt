/*
 * Function object that does nothing and returns Unit when invoked.
 */
package com.melberen.ui

private object LivePreviewNoOp3 : () -> Unit {
	override fun invoke() = Unit
}
