/*
 * Parses a success payload as JSON and keeps only its CustomerAddressId string; customerAddressId
 * can be set only by this parse.
 */
package com.renlelio.android.account.network.response

import network.BaseResponse
import org.json.JSONException
import org.json.JSONObject

class CustomerAddressResponse : BaseResponse() {

    var customerAddressId: String? = null
        private set

    override fun parseSuccess(rawSuccessResponse: String?) {
        // Malformed JSON is swallowed, so customerAddressId stays null.
        try {
            val root = JSONObject(rawSuccessResponse)
            this.customerAddressId = root.optString(CUSTOMER_ADDRESS_ID)
        } catch (e: JSONException) {
            /*NOP*/
        }

    }

    companion object {
        const val CUSTOMER_ADDRESS_ID = "CustomerAddressId"
    }
}
