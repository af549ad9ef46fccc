package com.melberen.model

/**
 * The formats the output can be encoded in, with the name the format menu shows.
 */
enum class ImageOutputFormat(val displayName: String) {
    JPEG("JPEG"),
    PNG("PNG"),
    WEBP("WEBP"),
}
