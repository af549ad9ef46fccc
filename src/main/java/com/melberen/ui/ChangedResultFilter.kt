/*
 * Accepts only results that succeeded and produced an output Uri different from their source.
 */
package com.melberen.ui

import com.melberen.model.CompressionResult

internal object ChangedResultFilter : (CompressionResult) -> Boolean {
    override fun invoke(result: CompressionResult): Boolean =
        result.success && result.output != null && result.source != result.output
}
