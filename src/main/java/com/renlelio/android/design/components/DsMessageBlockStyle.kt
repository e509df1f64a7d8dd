package com.renlelio.android.design.components

/**
 * Defines the semantic style of a DsMessageBlock.
 */
enum class DsMessageBlockStyle {
    /**
     * Adding a style means every exhaustive when over this enum must handle it.
     */
    Information,
    Error,
    Success,
    Warning
}
