package com.renlelio.android.model

import org.json.JSONObject

/**
 * Every field starts as an empty string and is replaced by parse.
 */
class ATGBasketItemError {

    /**
     * Stores the SkuID of the affected product.
     */
    var skuId: String? = ""

    /**
     * Stores the status of the affected product.
     */
    var status: String? = ""

    /**
     * Stores a custom error message.
     */
    var message: String? = ""

    /**
     * Parse JSON data into the basket item error fields.
     *
     * @param item a JSONObject containing the basket item error data
     */
    fun parse(item: JSONObject) {
        // optString returns an empty string for a missing key, so each field is always
        // overwritten.
        item.optString(SKU_ID)?.let { skuId = it }
        item.optString(STATUS)?.let { status = it }
        item.optString(MESSAGE)?.let { message = it }
    }

    companion object {
        /**
         * Key name for SkuId value from basket item error JSON.
         */
        private const val SKU_ID = "id"

        /**
         * Key name for Status value from basket item error JSON.
         */
        private const val STATUS = "status"

        /**
         * Key name for Message value from basket item error JSON.
         */
        private const val MESSAGE = "message"
    }
}
