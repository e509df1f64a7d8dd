/*
 * Rx consumer whose accept does nothing, so every value is dropped; one instance is shared.
 */
package com.renlelio.android.wishlist.wish_list_details

import io.reactivex.rxjava3.functions.Consumer

class IgnoreErrorConsumer : Consumer<Any> {
    companion object {
        val instance = IgnoreErrorConsumer()
    }

    override fun accept(value: Any) {
    }
}
