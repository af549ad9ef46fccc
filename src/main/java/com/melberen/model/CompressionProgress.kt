/*
 * Pairs a processed count and a total with one CompressionResult.
 */
package com.melberen.model

data class CompressionProgress(
    val processed: Int,
    val total: Int,
    val result: CompressionResult
)
