package com.renlelio.android.account.network.response

import app.response.ResponseParser

class UpdateCustomerResponse : ResponseParser() {

    /**
     * Stays empty until parseSuccessCode runs; a code of 204 is stored as "204".
     */
    var responseCode: String = ""

    override fun parseSuccess(body: String?) {
        // The success body is ignored; only the status code is kept
    }

    override fun parseSuccessCode(successCode: Int) {
        responseCode = successCode.toString()
    }
}
