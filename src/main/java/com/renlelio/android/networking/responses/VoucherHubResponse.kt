/*
 * Holds a voucher hub reply decoded by Gson into the nested Response class. The setters and the
 * copy getter create that holder on demand when nothing has been parsed.
 */
package com.renlelio.android.networking.responses

import com.google.gson.Gson
import com.renlelio.android.core.db.entities.Voucher
import com.newrelic.agent.android.instrumentation.Instrumented
import network.BaseResponse

@Instrumented
class VoucherHubResponse(private val gson: Gson) : BaseResponse() {

    private var response: Response? = null

    /**
     * Returns an empty list both when no body was parsed and when Gson left vouchers null despite
     * its non-null declaration.
     */
    val startedVouchers: List<Voucher>?
        get() = if (response?.vouchers != null) {
            response?.vouchers
        } else {
            emptyList()
        }

    @Throws(Exception::class)
    override fun parseSuccess(response: String?) {
        // Gson yields null for an empty body, so response stays null until a setter or the
        // voucherHubCopy getter creates one.
        this.response = gson.fromJson(response, Response::class.java)
    }

    fun setVouchers(vouchers: List<Voucher>) {
        initResponseIfNeed()
        response?.vouchers = vouchers
    }

    fun setVouchersCopy(voucherHubCopy: String?) {
        initResponseIfNeed()
        response?.voucherHubCopy = voucherHubCopy
    }

    val voucherHubCopy: String?
        get() {
            // Reading the copy creates an empty Response as a side effect, so the getter returns
            // null instead of failing.
            initResponseIfNeed()
            return response?.voucherHubCopy
        }

    private fun initResponseIfNeed() {
        if (response == null) {
            response = Response()
        }
    }

    class Response {
        var vouchers: List<Voucher> = arrayListOf()
        var voucherHubCopy: String? = null
    }
}
