/*
 * Background and text color pairs for primary buttons; JLButton applies the text color to both
 * text and icon, picking an entry by ordinal.
 */
package com.renlelio.android.ui.views.joyfully_bold

import androidx.annotation.ColorRes

enum class ButtonPrimaryStyle(
    @ColorRes val bgdColorResId: Int,
    @ColorRes val textColorResId: Int
) {
    BLACK(
        R.color.theme_button_primary_background_color_black,
        R.color.theme_button_primary_text_color_black
    ),
    WHITE(
        R.color.theme_button_primary_background_color_white,
        R.color.theme_button_primary_text_color_white
    ),
    ;
}
