/*
 * Rx consumer that casts each value to String and shows it through the dispatcher's showSnackbar;
 * any other type throws ClassCastException.
 */
package com.renlelio.android.wishlist.wish_list_details

import io.reactivex.rxjava3.functions.Consumer

class ShowMessageConsumer(private val view: WishListDetailsViewDispatcher) : Consumer<Any> {
    override fun accept(p0: Any) {
        view.showSnackbar(p0 as String)
    }
}
