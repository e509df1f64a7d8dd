/*
 * A service linked to a product by its id, filled by parse. Absent keys give optString's default
 * rather than null.
 */
package com.renlelio.android.wishlist_basket_common.model

import org.json.JSONObject

class BasketOptionalService {

    var id: String = ""
        private set

    var associatedProductId: String = ""
        private set

    fun parse(jo: JSONObject) {
        this.id = jo.optString(ID)
        this.associatedProductId = jo.optString(ASSOCIATED_PRODUCT_ID)
    }

    private companion object {

        private const val ID = "id"
        private const val ASSOCIATED_PRODUCT_ID = "associatedProductId"
    }
}
