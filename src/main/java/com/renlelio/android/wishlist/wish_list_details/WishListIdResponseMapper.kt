/*
 * flatMap step that discards the incoming response and returns
 * presenter.wishListRetrofitService.getWishList for the captured list's id, so downstream receives
 * the list as fetched after the previous call.
 */
package com.renlelio.android.wishlist.wish_list_details

import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class WishListIdResponseMapper(
    private val wishList: WishList,
    private val presenter: WishListDetailsPresenter
) : Function<WishListResponse, SingleSource<WishListResponse>> {

    override fun apply(model: WishListResponse): SingleSource<WishListResponse> {
        return presenter.wishListRetrofitService.getWishList(wishList.id)
    }
}
