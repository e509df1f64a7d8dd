package wishlist.util

import com.renlelio.android.core.models.wishlist.WishList
import javax.inject.Inject

/**
 * Helpers over the cached wish lists, shared by the wish-list presenters.
 */
class WishListUtils @Inject constructor() {

    /**
     * The SKU ids of every product in every list, so a colour and size picker can mark the ones
     * already saved. Products without a SKU id are skipped.
     */
    fun getAllSkuIds(wishLists: MutableList<WishList>): List<String> =
        wishLists.flatMap { it.products.orEmpty() }.mapNotNull { it.skuId }
}
