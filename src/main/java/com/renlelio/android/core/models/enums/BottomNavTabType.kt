/*
 * Each bottom navigation tab carries a string key, the id of its menu item and a tracking page
 * name; WISHLIST and ACCOUNT share the tracking name "account".
 */
package com.renlelio.android.core.models.enums

import androidx.annotation.IdRes
import com.renlelio.android.core.R
import app.core.values.StringValued

enum class BottomNavTabType(override val value: String, @IdRes val bottomNavigationMenuItemId: Int, val pageTypeTrack: String) : StringValued {
    HOME("bottom_home", R.id.home, "home"),
    SEARCH("bottom_search", R.id.shop, "search"),
    BASKET("bottom_basket", R.id.basket, "shopping basket"),
    WISHLIST("bottom_wish_list", R.id.wishlist, "account"),
    ACCOUNT("bottom_account", R.id.account, "account")
}
