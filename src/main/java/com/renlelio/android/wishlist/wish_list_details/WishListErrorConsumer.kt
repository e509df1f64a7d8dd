/*
 * Rx error handler that casts the value to Throwable, failing on any other type, then clears the
 * view's disposables without showing the error.
 */
package com.renlelio.android.wishlist.wish_list_details

import io.reactivex.rxjava3.functions.Consumer

class WishListErrorConsumer(private val presenter: WishListDetailsPresenter) : Consumer<Any> {

    override fun accept(error: Any) {
        error as Throwable
        presenter.view.clearDisposables()
    }
}
