/*
 * Fills one Basket, created with the response, from the server reply. A null reply leaves that
 * Basket unparsed.
 */
package com.renlelio.android.wishlist_basket_common.response

import com.renlelio.android.wishlist_basket_common.model.Basket
import network.BaseResponse

class BasketResponse : BaseResponse() {

    val basket: Basket = Basket()

    override fun parseSuccess(serverResponse: String?) {
        if (serverResponse == null) {
            return
        }

        basket.parse(serverResponse)
    }
}
