/*
 * Describes each rounded AR button style by three lookups: a string resource for accessibility, a
 * drawable resource and a ButtonSize. A constant not listed in a lookup falls to its else branch,
 * so it reads as close, shows the cancel cross and is LARGE.
 */
package com.renlelio.android.ui.model.ar

import androidx.annotation.DrawableRes

import com.renlelio.android.R
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize

enum class RoundedButtonStyle {
    WISHLIST_NOT_SELECTED,
    WISHLIST_SELECTED,
    BASKET_NOT_SELECTED,
    BASKET_SELECTED,
    BASKET_OUT_OF_STOCK,
    TAKE_PHOTO,
    BACK,
    CLOSE,
    INVISIBLE,
    HELP,
    CHECK;

    /**
     * Returns a string resource id. isLogged matters only for WISHLIST_NOT_SELECTED, and
     * isCollapsed only for HELP, where a collapsed help offers to show it.
     */
    fun getAccessibilityMessage(isLogged: Boolean, isCollapsed: Boolean = false): Int {
        return when (this) {
            WISHLIST_NOT_SELECTED -> if (isLogged) R.string.add_to_wishlist else R.string.sign_in_to_wishlist
            WISHLIST_SELECTED -> R.string.remove_from_wishlist
            BASKET_NOT_SELECTED, BASKET_SELECTED -> R.string.add_to_basket
            BASKET_OUT_OF_STOCK -> R.string.out_of_stock
            TAKE_PHOTO -> R.string.take_a_picture
            HELP -> if (isCollapsed) R.string.see_help else R.string.hide_help
            BACK -> R.string.same_as_back_press
            CHECK -> R.string.accessibility_simple_check
            else -> R.string.close
        }
    }

    @DrawableRes
    fun getDrawable(): Int {
        return when (this) {
            WISHLIST_NOT_SELECTED -> R.drawable.wishlist_not_selected
            WISHLIST_SELECTED -> R.drawable.wishlist_selected
            BASKET_NOT_SELECTED -> R.drawable.ic_basket_not_selected
            BASKET_SELECTED -> R.drawable.ic_basket_selected
            BASKET_OUT_OF_STOCK -> R.drawable.out_of_stock
            TAKE_PHOTO -> R.drawable.shutter_btn
            BACK -> R.drawable.back_button
            CHECK -> R.drawable.ic_valid_check
            HELP -> R.drawable.help_btn
            else -> R.drawable.ic_cancel_cross
        }
    }

    fun getButtonSize(): ButtonSize {
        return when (this) {
            // Only these three are MEDIUM; every other style, INVISIBLE included, is LARGE.
            BACK, HELP, CLOSE -> ButtonSize.MEDIUM
            else -> ButtonSize.LARGE
        }
    }
}
