package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.order.network.response.types.PaymentType

/**
 * One payment on an order. posCreditAgreementNumber is read only when type is posCredit.
 */
data class PaymentDTO(
    @JsonField("type")
    @get:PaymentType
    val type: String,
    @JsonField("amount")
    val amount: AmountDTO,
    @JsonField("cardNumber")
    val cardNumber: String?,
    @JsonField("posCreditAgreementNumber")
    val posCreditAgreementNumber: String,
    @JsonField("applePay")
    val applePay: Boolean,
    @JsonField("googlePay")
    val googlePay: Boolean
)
