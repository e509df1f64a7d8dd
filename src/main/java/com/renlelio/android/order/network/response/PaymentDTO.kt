/*
 * Gson model of one order payment. When type is posCredit, posCreditAgreementNumber is shown
 * instead of cardNumber, and the two booleans mark wallet payments.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName
import com.renlelio.android.order.network.response.types.PaymentType

data class PaymentDTO(
    @SerializedName("type")
    @get:PaymentType
    val type: String,
    @SerializedName("amount")
    val amount: AmountDTO,
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("posCreditAgreementNumber")
    val posCreditAgreementNumber: String,
    @SerializedName("applePay")
    val applePay: Boolean,
    @SerializedName("googlePay")
    val googlePay: Boolean
)
