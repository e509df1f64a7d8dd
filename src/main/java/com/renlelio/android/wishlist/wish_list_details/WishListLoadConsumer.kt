/*
 * Success handler for a wish-list load. After view.onDestroy2, it acts only on an error-free
 * response: it tracks the add, stores the products on the shared WishList, shows their mapped UI
 * models and wires the basket button to a WishListAddItemClickListener for the same list.
 */
package com.renlelio.android.wishlist.wish_list_details

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.functions.Consumer

class WishListLoadConsumer(
    private val presenter: WishListDetailsPresenter,
    private val wishListId: String?,
    private val productId: String,
    private val productSkuId: String,
    private val wishList: WishList,
    private val asafProperties: ASAFProperties?,
) : Consumer<Any> {

    override fun accept(model: Any) {
        // Any value that is not a WishListResponse throws ClassCastException here.
        model as WishListResponse
        presenter.view.onDestroy2()
        if (!model.hasErrors()) {
            presenter.wishListTracker.trackAddToWishList(wishListId, "wish list", productId, productSkuId)
            val id = wishList.id
            // A null product list becomes empty, so wishList.products is non-null after this step.
            val products = model.products ?: emptyList()
            wishList.products = products
            // If the mapper returns null, showProducts is skipped but the basket button is still
            // wired below.
            presenter.wlUiModelMapper.transformAllToOutput(products)?.let {
                presenter.showProducts(it)
            }
            presenter.view.setBasketButtonListener(
                WishListAddItemClickListener(
                    presenter,
                    id,
                    productSkuId,
                    asafProperties,
                    wishList
                )
            )
        }
    }
}
