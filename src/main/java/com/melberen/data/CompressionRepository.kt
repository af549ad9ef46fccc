/*
 * Declares the suspend compression contract: one request in, a list of results out, with progress
 * sent to a callback that by default does nothing.
 */
package com.melberen.data

import com.melberen.model.CompressionProgress
import com.melberen.model.CompressionRequest
import com.melberen.model.CompressionResult

/**
 * Contract for the compression layer.
 */
interface CompressionRepository {
    suspend fun compress(
        request: CompressionRequest,
        onProgress: (CompressionProgress) -> Unit = {},
    ): List<CompressionResult>
}
