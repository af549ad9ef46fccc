/*
 * Two compression goals: a percentage, or a target output size.
 */
package com.melberen.model

enum class CompressionGoal {
    PERCENTAGE,
    TARGET_SIZE
}
