package wishlist.util

import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.product_common.models.NewProductDetails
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

    /**
     * The name trimmed; empty when nothing is left or when another list already has that name.
     */
    fun normalizeName(name: String, wishLists: List<WishList>): String {
        val trimmed = name.trim()
        return if (wishLists.any { it.name.equals(trimmed, ignoreCase = true) }) "" else trimmed
    }

    /**
     * Whether any list holds the product's chosen SKU; with [hasOutfitProducts] the SKUs of the
     * products sold with it (a bundle's items) count too. Lists not loaded with products are skipped.
     */
    fun containsProduct(wishLists: List<WishList>, product: NewProductDetails, hasOutfitProducts: Boolean): Boolean {
        val skuIds = mutableSetOf(product.currentSku.id)
        if (hasOutfitProducts) {
            product.bundleProducts.mapTo(skuIds) { it.skuId }
        }
        return wishLists.any { wishList -> wishList.products.orEmpty().any { it.skuId in skuIds } }
    }
}
