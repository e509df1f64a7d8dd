package com.renlelio.android.core.models.basket

import org.json.JSONObject

/**
 * Class created to handle all the errors origin.
 */
class BasketError {
    /**
     * Setters are private, so fields change only through parse. Until then they are zero or empty.
     */
    var status: Long = 0
        private set
    /**
     * Sku id from the product which threw the error.
     */
    var productSkuId = ""
        private set
    /**
     * user friendly description of the error.
     */
    var message: String = ""
        private set
    /**
     * type of error coming from the back-end.
     */
    var code: String = ""
        private set

    /**
     * Parse the JSONObject into a `BasketError`.
     *
     * @param jo JSON object to read from.
     */
    fun parse(jo: JSONObject) {
        // opt getters give an empty string or 0 for missing keys instead of throwing. Each call
        // overwrites every field.
        productSkuId = jo.optString(ID)
        status = jo.optLong(STATUS)
        message = jo.optString(MESSAGE)
        code = jo.optString(CODE)
    }

    private companion object {

        private val ID = "id"

        private val STATUS = "status"

        private val MESSAGE = "message"
        private val CODE = "code"
    }
}
