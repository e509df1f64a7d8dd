package app.wishlist.colors

import android.content.Context
import app.preferences.AppPreferences
import app.state2.ObservableState
import com.renlelio.android.R
import com.renlelio.android.core.models.WishListColor
import com.renlelio.android.core.models.wishlist.WishList
import wishlistcolor.WishListColorProvider

class WishListColorManager(
    val context: Context,
    val appPreferencesManager: AppPreferences,
    val wishListColorProvider: WishListColorProvider,
) {
    /**
     * Must be assigned before updateWishListColors runs, or access throws.
     */
    lateinit var wishListsColors: ObservableState<List<WishListColor>>

    // Returns a color resource id for the color hint stored for the wish list
    fun getWishListColorRes(wishListId: String): Int = when (appPreferencesManager.wishListColors.firstOrNull { it.wishListId == wishListId }?.colorHint ?: "") {
        "wishListColor1" -> R.color.recommendations_view_color
        "wishListColor2" -> R.color.recommendations_view_color
        "wishListColor3" -> R.color.recommendations_view_color
        "wishListColor4" -> R.color.wish_list_color_manager_color_2
        "wishListColor5" -> R.color.wish_list_color_manager_color
        else -> R.color.get_color_int
    }

    /**
     * On the first run the five colour slots are stored, in a random order, with no list on them.
     */
    fun shuffleColorsList() {
        if (appPreferencesManager.wishListColors.isEmpty()) {
            appPreferencesManager.wishListColors = (1..5).map { WishListColor("wishListColor$it") }.shuffled()
        }
    }

    /** Reads the stored slots; every change made through [updateWishListColors] is stored again. */
    fun loadColors() {
        wishListsColors = ObservableState(appPreferencesManager.wishListColors) { appPreferencesManager.wishListColors = it }
    }

    /** Frees the slots of the lists that are gone before the loaded lists are mapped. */
    fun distribute(wishLists: List<WishList>) = updateWishListColors(wishLists)

    fun updateWishListColors(wishLists: List<WishList>) {
        var wishListsColorsValue = wishListsColors.value
        val wishListsIds = wishLists.map { it.id }
        // Entries for wish lists that no longer exist keep their place and hint but are freed.
        // Nothing is removed, and new lists get no entry.
        wishListsColorsValue = wishListsColorsValue.map { wishListColor ->
            if (wishListColor.wishListId in wishListsIds) {
                wishListColor
            } else {
                WishListColor(wishListColor.colorHint)
            }
        }

        wishListsColors.value = wishListsColorsValue
        // Listeners are told through onChange after the new value is stored.
        wishListsColors.onChange(wishListsColorsValue)
    }
}
