package app.wishlist

import app.productdetails.ProductDetailsRetrofitService
import basket.sync.WishListApiService

/**
 * Services are public; the presenter casts to this type to reach retrofitService.
 */
class WishListRepository(
    val wishListService: WishListApiService,
    val retrofitService: ProductDetailsRetrofitService
) : WishListDataSource
