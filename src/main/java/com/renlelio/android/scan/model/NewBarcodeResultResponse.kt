/*
 * Turns a successful response body into a NewBarcodeResult, treating a null body as empty.
 */
package com.renlelio.android.scan.model

import network.BaseResponse

class NewBarcodeResultResponse : BaseResponse() {
    lateinit var newBarcodeResult: NewBarcodeResult
        private set

    override fun parseSuccess(s: String?) {
        newBarcodeResult = NewBarcodeResult.parse(s ?: "")
    }
}
