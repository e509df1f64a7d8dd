/*
 * Turns a successful server reply into a list of validated basket items. It reads each entry of
 * the "skus" array and hands it to ValidatedBasketItem.parse. items stays null until parseSuccess
 * runs, and after that it is never null.
 */
package com.renlelio.android.wishlist_basket_common.response

import com.renlelio.android.product_common.models.ValidatedBasketItem
import network.BaseResponse
import org.json.JSONObject

class BasketItemResponse: BaseResponse() {

    var items: List<ValidatedBasketItem>? = null

    override fun parseSuccess(serverResponse: String?) {
        items = parseBasketItemsList(serverResponse)
    }

    private fun parseBasketItemsList(serverResponse: String?): List<ValidatedBasketItem> {
        val items = mutableListOf<ValidatedBasketItem>()

        if (serverResponse != null) {
            // A null or blank reply gives an empty list instead of a JSON error. Characters at or
            // below a space count as blank.
            if (serverResponse.trim { it <= ' ' }.isNotEmpty()) {
                val jResponseObj = JSONObject(serverResponse.trim { it <= ' ' })
                val jSKUArray = jResponseObj.optJSONArray("skus")

                // A missing or non-array "skus" value gives a length of 0, so the list stays
                // empty.
                val length = jSKUArray?.length() ?: 0

                (0 until length).forEach {
                    val jObj = jSKUArray.getJSONObject(it)
                    val bi = ValidatedBasketItem()
                    bi.parse(jObj)

                    items.add(bi)
                }
            }
        }

        return items
    }

}
