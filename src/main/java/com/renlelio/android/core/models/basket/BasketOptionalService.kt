/*
 * Holds a service id and its associated product id, filled only by parse.
 */
package com.renlelio.android.core.models.basket

import org.json.JSONObject

class BasketOptionalService {
    var id: String = ""
        private set
    var associatedProductId: String = ""
        private set

    /**
     * Keys missing from the JSON leave empty strings, since optString returns a default instead of
     * throwing.
     */
    fun parse(jo: JSONObject) {
        id = jo.optString(ID)
        associatedProductId = jo.optString(ASSOCIATED_PRODUCT_ID)
    }

    private companion object {
        private val ID = "id"
        private val ASSOCIATED_PRODUCT_ID = "associatedProductId"
    }
}
