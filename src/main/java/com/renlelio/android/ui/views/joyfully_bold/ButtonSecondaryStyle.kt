/*
 * Color triples for outlined secondary buttons, read by JLButton for background tint, stroke, and
 * text plus icon color.
 */
package com.renlelio.android.ui.views.joyfully_bold

import androidx.annotation.ColorRes

enum class ButtonSecondaryStyle(
    @ColorRes val bgdColorResId: Int,
    @ColorRes val strokeColorResId: Int,
    @ColorRes val textColorResId: Int
) {
    LIGHT_BACKGROUND(
        R.color.base_white_100,
        R.color.theme_button_stroke_color_light_bgd,
        R.color.theme_button_text_color_light_bgd,
    ),
    /**
     * Transparent fill; JLButton also paints progress white for this entry.
     */
    DARK_BACKGROUND(
        android.R.color.transparent,
        R.color.theme_button_stroke_color_dark_bgd,
        R.color.theme_button_text_color_dark_bgd,
    ),
    ;
}
