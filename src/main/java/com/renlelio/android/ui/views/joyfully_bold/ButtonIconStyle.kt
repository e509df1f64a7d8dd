/*
 * Color resource triples for icon-only buttons: IconButton tints the icon with iconColorResId and
 * the background with bgdColorResId, and keeps touchColorResId to tint the background while
 * progress is shown. Entries are chosen from a layout attribute by ordinal, so reordering them
 * changes what existing integer values select.
 */
package com.renlelio.android.ui.views.joyfully_bold

import androidx.annotation.ColorRes

enum class ButtonIconStyle(
    @ColorRes val bgdColorResId: Int,
    @ColorRes val iconColorResId: Int,
    @ColorRes val touchColorResId: Int
) {
    CLEAR_LIGHT(
        R.color.theme_button_tertiary_background_color_clear_light,
        R.color.theme_button_tertiary_text_color_clear_light,
        R.color.theme_button_touch_color_clear
    ),
    CLEAR_WHITE(
        R.color.theme_button_tertiary_background_color_clear_white,
        R.color.theme_button_tertiary_text_color_clear_white,
        R.color.theme_button_touch_color_clear
    ),
    /**
     * TONAL_LIGHT and FILLED_LIGHT use plain white as their touch color rather than a dedicated
     * touch resource.
     */
    TONAL_LIGHT(
        R.color.theme_button_tertiary_background_color_tonal_light,
        R.color.theme_button_tertiary_text_color_tonal_light,
        R.color.base_white_100
    ),
    TONAL_DARK(
        R.color.theme_button_tertiary_background_color_tonal_dark,
        R.color.theme_button_tertiary_text_color_tonal_dark,
        R.color.theme_button_touch_color_tonal_dark
    ),
    FILLED_LIGHT(
        R.color.theme_button_tertiary_background_color_filled_light,
        R.color.theme_button_tertiary_text_color_filled_light,
        R.color.base_white_100
    ),
    FILLED_DARK(
        R.color.theme_button_tertiary_background_color_filled_dark,
        R.color.theme_button_tertiary_text_color_filled_dark,
        R.color.theme_button_touch_color_filled_dark
    ),
    ;
}
