/*
 * Color resource triples for tertiary JLButton styles: background tint, text and icon color, and
 * the touch color that tints the background while progress is shown. JLButton picks an entry by
 * ordinal from a layout attribute, and because CLEAR_DARK sits at ordinal 1 here, the same integer
 * selects different entries than in ButtonIconStyle from index 1 onward.
 */
package com.renlelio.android.ui.views.joyfully_bold

import androidx.annotation.ColorRes

enum class ButtonTertiaryStyle(
    @ColorRes val bgdColorResId: Int,
    @ColorRes val textColorResId: Int,
    @ColorRes val touchColorResId: Int
) {
    CLEAR_LIGHT(
        R.color.theme_button_tertiary_background_color_clear_light,
        R.color.theme_button_tertiary_text_color_clear_light,
        R.color.theme_button_touch_color_clear
    ),
    /**
     * Borrows the tonal-dark touch color, the same one TONAL_DARK uses.
     */
    CLEAR_DARK(
        R.color.theme_button_tertiary_background_color_clear_dark,
        R.color.theme_button_tertiary_text_color_clear_dark,
        R.color.theme_button_touch_color_tonal_dark
    ),
    CLEAR_WHITE(
        R.color.theme_button_tertiary_background_color_clear_white,
        R.color.theme_button_tertiary_text_color_clear_white,
        R.color.theme_button_touch_color_clear
    ),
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
    /**
     * FILLED_DARK and CLEAR_WHITE also make JLButton paint progress in white.
     */
    FILLED_DARK(
        R.color.theme_button_tertiary_background_color_filled_dark,
        R.color.theme_button_tertiary_text_color_filled_dark,
        R.color.theme_button_touch_color_filled_dark
    ),
    ;
}
