/*
 * Runnable that, when run, passes its stored product id and stock flag to
 * presenter.onProductIdResolved.
 */
package com.renlelio.android.wishlist.wish_list_details

class DeferredProductIdAction(
    private val presenter: WishListDetailsPresenter,
    private val productId: String,
    private val inStock: Boolean
) : Runnable {

    override fun run() {
        presenter.onProductIdResolved(
            productId, inStock
        )
    }
}
