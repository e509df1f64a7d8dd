/*
 * Lists the app's launcher shortcuts and maps each one to an icon, a label, a deep link into a
 * bottom navigation tab, an analytics page type and a tracking code. Each property is a getter
 * recomputed on every read through an exhaustive when. Adding a constant therefore fails to
 * compile until every getter has a branch for it.
 */
package com.renlelio.android.shortcut.models.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.shortcut.R
import app.deeplink.DeepLinkResolver.DeepLinkBuilder

internal enum class ShortcutType {
    SEARCH,
    BASKET,
    WISHLIST,
    ORDERS,

    ;

    @get:DrawableRes
    val drawableResId: Int
        get() = when (this) {
            SEARCH -> R.drawable.ic_shortcuts_search
            BASKET -> R.drawable.ic_shortcuts_basket
            WISHLIST -> R.drawable.ic_shortcuts_wishlist
            ORDERS -> R.drawable.ic_shortcuts_orders
        }

    @get:StringRes
    val labelResId: Int
        get() = when (this) {
            SEARCH -> R.string.shortcuts_label_search
            BASKET -> R.string.shortcuts_label_basket
            WISHLIST -> R.string.shortcuts_label_wishlist
            ORDERS -> R.string.shortcuts_label_orders
        }

    val deepLink: String
        get() = when (this) {
            SEARCH -> DeepLinkBuilder.buildHomeRedirectUri(BottomNavTabType.SEARCH)
            BASKET -> DeepLinkBuilder.buildHomeRedirectUri(BottomNavTabType.BASKET)
            WISHLIST -> DeepLinkBuilder.buildHomeRedirectUri(BottomNavTabType.WISHLIST)
            // ORDERS has no tab of its own, so it opens the account tab, and its pageTypeTrack
            // below also reports the account tab.
            ORDERS -> DeepLinkBuilder.buildHomeRedirectUri(BottomNavTabType.ACCOUNT)
        }

    val pageTypeTrack: String
        get() = when (this) {
            SEARCH -> BottomNavTabType.SEARCH.pageTypeTrack
            BASKET -> BottomNavTabType.BASKET.pageTypeTrack
            WISHLIST -> BottomNavTabType.WISHLIST.pageTypeTrack
            ORDERS -> BottomNavTabType.ACCOUNT.pageTypeTrack
        }

    /**
     * Built from the constant's name, so WISHLIST gives "JLHP_WISHLIST"; renaming a constant
     * changes its tracking code.
     */
    val trackingCode: String
        get() = "JLHP_${name.uppercase()}"

    companion object {
    }
}
