package com.renlelio.android.core.models

/**
 * The type of banner
 */
enum class BannerType {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal values.
     */
    SPEND_STRETCH,
    CHRISTMAS
}
