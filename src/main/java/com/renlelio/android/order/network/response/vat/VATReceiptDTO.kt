package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable with a null default, so a response missing any key still deserializes;
 * callers must null-check each field.
 */
data class VATReceiptDTO(

    @JsonField("orderId")
    val orderId: String? = null,
    @JsonField("receiptNumber")
    val receiptNumber: String? = null,
    @JsonField("invoiceDate")
    val invoiceDate: String? = null,
    @JsonField("items")
    val items: List<VATItemDTO>? = null,
    @JsonField("coupons")
    val coupons: List<CouponsDTO>? = null,
    @JsonField("deliveryAddress")
    val deliveryAddress: VATAddressDTO? = null,
    @JsonField("billingAddress")
    val billingAddress: VATAddressDTO? = null,
    @JsonField("orderTotal")
    val orderTotal: VATPriceDTO? = null,
    @JsonField("shipping")
    val shipping: VATPriceDTO? = null
)
