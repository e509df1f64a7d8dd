/*
 * Maps each underline button color to the color resource used for its text.
 */
package com.renlelio.android.ui.views.joyfully_bold

import androidx.annotation.ColorRes

enum class UnderlineButtonColor(@ColorRes val colorResId: Int) {
    BLACK(R.color.black),
    WHITE(R.color.white)
}
