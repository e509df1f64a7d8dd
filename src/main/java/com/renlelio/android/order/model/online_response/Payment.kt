package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName as b_2

class Payment {
    @b_2("applePay") var isApplePay = false

    /**
     * Unlike the other fields here, this one defaults to null rather than empty.
     */
    @b_2("posCreditAgreementNo") var posCreditAgreementNo: String? = null

    @b_2("type") var type = ""
    @b_2("amount") var amount: Amount = Amount()
    @b_2("status") var status = ""
    @b_2("date") var date = ""
    @b_2("cardNumber") var cardNumber = ""
}
