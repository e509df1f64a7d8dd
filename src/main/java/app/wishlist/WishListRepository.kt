package app.wishlist

import app.productdetails.ProductDetailsRetrofitService
import basket.sync.WishListApiService
import com.renlelio.android.core.models.ASAFProperties

/**
 * Services are public; the presenter casts to this type to reach retrofitService.
 */
class WishListRepository(
    val wishListService: WishListApiService,
    val retrofitService: ProductDetailsRetrofitService
) : WishListDataSource {

    /**
     * Adds one SKU to the list, with the ASAF details the product needs, if any.
     */
    fun addItemToWishList(wishListId: String, skuId: String, asafProperties: ASAFProperties? = null) =
        wishListService.addItem(wishListId, skuId, false, true, asafProperties)
}
