/*
 * Gson model of one payment on an order; fields missing from the JSON keep their defaults, and
 * posCreditAgreementNo stays null unless sent.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class Payment {
    @SerializedName("applePay") var isApplePay = false

    @SerializedName("posCreditAgreementNo") var posCreditAgreementNo: String? = null

    @SerializedName("type") var type = ""
    @SerializedName("amount") var amount: Amount = Amount()
    @SerializedName("status") var status = ""
    @SerializedName("date") var date = ""
    @SerializedName("cardNumber") var cardNumber = ""
}
