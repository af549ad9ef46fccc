package com.melberen.model

/**
 * The kind of the selected files; a selection holds one kind only, and only IMAGE can be compressed.
 */
enum class SourceCategory {
    IMAGE,
    DOCUMENT
}
