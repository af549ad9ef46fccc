/*
 * Lists the three tool types that a stroke or draw configuration can carry.
 */
package com.melberen.model

enum class DrawToolType {
    PEN, HIGHLIGHTER, PAN
}
