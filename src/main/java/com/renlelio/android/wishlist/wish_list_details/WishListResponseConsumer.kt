/*
 * Success handler for the add-and-reload chain. It clears the view's disposables and copies the
 * response's products onto the shared WishList even when the response has errors, then shows
 * either the empty state or the mapped products.
 */
package com.renlelio.android.wishlist.wish_list_details

import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import io.reactivex.rxjava3.functions.Consumer

class WishListResponseConsumer(
    private val wishList: WishList,
    private val presenter: WishListDetailsPresenter
) : Consumer<Any> {

    override fun accept(model: Any) {
        model as WishListResponse
        presenter.view.clearDisposables()
        wishList.products = model.products
        val view = presenter.view
        if (model.hasErrors()) view.showEmptyState()
        else {
            // A null mapping is shown as an empty list rather than skipped, so view.showProducts
            // always follows.
            presenter.showProducts(presenter.wlUiModelMapper.transformAllToOutput(model.products) ?: emptyList())
            view.showProducts()
        }
    }
}
