/*
 * Maps each compression result to the source Uri it was made from.
 */
package com.melberen.ui

import android.net.Uri
import com.melberen.model.CompressionResult

internal object CompressionResultSource : (CompressionResult) -> Uri {
    override fun invoke(result: CompressionResult): Uri = result.source
}
