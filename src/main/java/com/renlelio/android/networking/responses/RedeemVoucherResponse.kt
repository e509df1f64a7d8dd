/*
 * Decodes a redeem-voucher reply straight into a Voucher entity with the injected Gson.
 */
package com.renlelio.android.networking.responses

import com.google.gson.Gson
import com.renlelio.android.core.db.entities.Voucher
import com.newrelic.agent.android.instrumentation.Instrumented
import network.BaseResponse

@Instrumented
class RedeemVoucherResponse(private val gson: Gson) : BaseResponse() {

    var voucher: Voucher? = null

    @Throws(Exception::class)
    override fun parseSuccess(response: String?) {
        // Gson returns null for a null or empty body, which leaves voucher null.
        voucher = gson.fromJson(response, Voucher::class.java)
    }
}
