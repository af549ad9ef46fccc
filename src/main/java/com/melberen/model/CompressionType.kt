/*
 * Compression kinds; IMAGE is the only one defined.
 */
package com.melberen.model

enum class CompressionType {
    IMAGE
}
