package quasaro

import com.renlelio.android.core.models.wishlist.WishList

import app.transform.ItemTransformer

/**
 * Class used to transform product image in a list of wish list summaries.
 */
class WishListImageMapper : ItemTransformer<Any?, Any>() {

    override fun transform(item: Any?, position: Int, items: List<Any?>): Any {
        val wishList = item as WishList?
        val firstProduct = wishList?.products?.firstOrNull()
        // Prefers the first product's thumbnail when it is not blank, then the list image, then an
        // empty string.
        return firstProduct?.imageThumbUrl?.takeIf { it.isNotBlank() } ?: wishList?.imageUrl ?: ""
    }
}
