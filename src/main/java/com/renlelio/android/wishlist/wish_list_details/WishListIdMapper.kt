/*
 * flatMap step that ignores the incoming response and returns a new getWishList call for the
 * captured list's id, so the chain emits the reloaded list. A null id is sent as an empty string.
 */
package com.renlelio.android.wishlist.wish_list_details

import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class WishListIdMapper(
    private val wishList: WishList,
    private val presenter: WishListDetailsPresenter
) : Function<WishListResponse, SingleSource<WishListResponse>> {

    override fun apply(model: WishListResponse): SingleSource<WishListResponse> {
        return presenter.wishListRetrofitService.getWishList(wishList.id ?: "")
    }
}
