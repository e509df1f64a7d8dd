package com.renlelio.android.ui.color

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import com.renlelio.android.R

/**
 * The text colour that stays readable on [background]: black on light colours, white on dark ones.
 */
@ColorRes
fun getContrastingTextColour(@ColorInt background: Int): Int =
    if (ColorUtils.calculateLuminance(background) > 0.5) R.color.black else R.color.white
