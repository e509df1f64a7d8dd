package com.renlelio.android.ugc.utils

/**
 * Enum class to identify the type of Ugc gallery items to be displayed in UI
 */
enum class UgcGalleryDisplayType {
    /**
     * Single item on each row. Occupies the full available width
     */
    SINGLE,

    /**
     * Two items on each row. Occupies the half of the available width
     * Here, every first item of a two pair
     */
    DOUBLE_ONE,

    /**
     * Two items on each row. Occupies the half of the available width
     * Here, every second item of a two pair
     */
    DOUBLE_TWO
}
