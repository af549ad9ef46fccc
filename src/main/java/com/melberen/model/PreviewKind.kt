package com.melberen.model

/**
 * NONE while there is nothing to preview.
 */
enum class PreviewKind {
    NONE,
    IMAGE
}
