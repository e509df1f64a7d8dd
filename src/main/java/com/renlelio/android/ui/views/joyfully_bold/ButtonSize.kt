/*
 * Sizes that IconButton and JLButton map to icon, inset and progress dimensions.
 */
package com.renlelio.android.ui.views.joyfully_bold

enum class ButtonSize {
    SMALL,
    MEDIUM,
    LARGE,
    SMALL_FULL_WIDTH,
    LARGE_FULL_WIDTH,
}
