/*
 * One basket error entry, filled from a JSON object by parse.
 */
package com.renlelio.android.wishlist_basket_common.model

import org.json.JSONObject

class BasketError {

    var status: Long = 0
        private set

    var productSkuId = ""
        private set

    var message = ""
        private set

    /**
     * Absent keys leave status at 0 and the strings at optString's default. The "id" key fills
     * productSkuId.
     */
    fun parse(jo: JSONObject) {
        this.productSkuId = jo.optString(ID)
        this.status = jo.optLong(STATUS)
        this.message = jo.optString(MESSAGE)
    }

    private companion object {

        private const val ID = "id"
        private const val STATUS = "status"
        private const val MESSAGE = "message"
    }
}
