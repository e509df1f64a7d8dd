package com.renlelio.android.design.components

/**
 * Defines the background style for a DsMessageBlock.
 */
enum class DsMessageBlockBackground {
    /**
     * OnWhite and OnColor are the only two backgrounds a message block supports.
     */
    OnWhite,

    OnColor
}
