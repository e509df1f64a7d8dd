/*
 * Gson maps a VAT receipt response into this model. Every field is nullable and defaults to null,
 * so a key missing from the JSON leaves its field null and readers must check each one.
 */
package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName

/**
 * The order total and shipping use the same price type, and the delivery and billing addresses use
 * the same address type.
 */
data class VATReceiptDTO(

    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("receiptNumber")
    val receiptNumber: String? = null,
    @SerializedName("invoiceDate")
    val invoiceDate: String? = null,
    @SerializedName("items")
    val items: List<VATItemDTO>? = null,
    @SerializedName("coupons")
    val coupons: List<CouponsDTO>? = null,
    @SerializedName("deliveryAddress")
    val deliveryAddress: VATAddressDTO? = null,
    @SerializedName("billingAddress")
    val billingAddress: VATAddressDTO? = null,
    @SerializedName("orderTotal")
    val orderTotal: VATPriceDTO? = null,
    @SerializedName("shipping")
    val shipping: VATPriceDTO? = null
)
