package quasaro

import com.renlelio.android.R
import android.content.Context

import com.renlelio.android.core.models.WishListColor
import com.renlelio.android.core.models.wishlist.WishList

import app.transform.ItemTransformer
import app.wishlist.colors.WishListColorManager
import wishlist.WishListUiModel

/**
 * Class used to transform a list of wish lists into a list of wish list summaries.
 */
class WishListSummaryMapper(
    private val colorDistributor: WishListColorManager,
    private val context: Context,
    private val wishListImageMapper: WishListImageMapper
) : ItemTransformer<Any?, Any>() {

    /**
     * This reads and updates shared colour state, so the colour a list gets depends on the order
     * lists are transformed in.
     */
    override fun transform(item: Any?, position: Int, items: List<Any?>): Any {
        val wishList = item as WishList?

        val id = wishList?.id ?: ""

        //Set a color for the wish list
        var color: WishListColor? = colorDistributor.wishListsColors.value.firstOrNull { it.wishListId == id }
        // A list with no assigned colour claims the first free slot, one whose wishListId is
        // blank.
        if (color == null) {
            //Check if a color is available and set it to this wish list
            color = colorDistributor.wishListsColors.value.firstOrNull { it.wishListId.isBlank() }
        }
        // Runs only when a free slot was just claimed; an already assigned colour leaves the state
        // untouched.
        if (color != null && color.wishListId.isBlank()) {
            // Slots are matched by colorHint, so duplicate hints would all receive this id.
            val newValue = colorDistributor.wishListsColors.value.map {
                if (it.colorHint == color.colorHint) it.copy(wishListId = id) else it
            }

            //We set the new value to make the changes available for next requests
            colorDistributor.wishListsColors.value = newValue
        }

        //Not all the wish lists could have an available color, so a default color is used as fallback.
        val hexColor: Int = when (color?.colorHint) {
            "wishListColor1" -> R.color.wishlist_color_1_hex_500
            "wishListColor2" -> R.color.wishlist_color_1_hex_500
            "wishListColor3" -> R.color.wishlist_color_1_hex_500
            "wishListColor4" -> R.color.wishlist_color_4_hex_500
            "wishListColor5" -> R.color.wishlist_color_5_hex_500
            else -> R.color.colorPrimary
        }

        //Set a image depending on its public or private
        val drawableResource: Int = if(wishList?.isShared == false) R.drawable.ic_wishlist_private else R.drawable.ic_wishlist_public
        val isWishListPrivate: Boolean? = wishList?.isShared == false
        val wishListAccessibilityDescription: String =
                if(isWishListPrivate == true) context.getString(R.string.accessibility_private_wishlist_desc)
                else context.getString(R.string.accessibility_public_wishlist_desc)

        // Uses the image mapper's default position and items, since it reads only the wish list.
        val imageUrl: String? = wishListImageMapper.transform(wishList) as String?

        return WishListUiModel(
            id,
            wishList?.name ?: "",
            wishList?.newName ?: "",
            wishList?.productCount ?: 0,
            drawableResource,
            wishListAccessibilityDescription,
            imageUrl ?: "",
            hexColor
        )
    }
}
