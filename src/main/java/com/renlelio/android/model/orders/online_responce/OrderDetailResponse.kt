/*
 * Maps an order's detail response from JSON through Gson and, by extending Address with true, lets
 * the order act as a cached adapter item keyed by its id. Every field starts with an empty or
 * default value, so keys absent from the JSON keep those defaults. Deliveries are deduplicated on
 * each read, and the stored list is left unchanged.
 */
package com.renlelio.android.model.orders.online_responce

import app.common.ui.adapter.items.cached.Address
import com.google.gson.annotations.SerializedName

class OrderDetailResponse : Address(true) {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("deliveries")
    var deliveries: List<Delivery> = listOf()
        get() {
            // remove deliveries with same id
            val uniqueDeliveries: MutableSet<String> = HashSet()
            // HashSet.add returns false for an id already seen, so only the first delivery per id
            // survives: ids a, b, a read back as a, b.
            return field.filter { uniqueDeliveries.add(it.id) }
        }

    @SerializedName(value = "orderingCustomer")
    var orderingCustomer: OrderingCustomer? = OrderingCustomer()

    @SerializedName("items")
    var items: List<Item>? = listOf()

    @SerializedName("adjustments")
    var adjustments: List<Adjustment>? = listOf()

    @SerializedName("totals")
    var totals: List<Total>? = listOf()

    @SerializedName("bundles")
    var bundles: List<Any>? = listOf()

    @SerializedName("orderDate")
    var orderDate: String? = ""

    @SerializedName("isOrderFullyCancelled")
    var isIsOrderFullyCancelled = false

    @SerializedName("payments")
    var payments: List<Payment>? = listOf()

    @SerializedName("vatReceiptIds")
    var vatReceiptIds: List<String>? = listOf()

    @SerializedName("isExchange")
    var isIsExchange: Boolean = false

    @SerializedName("billingAddress")
    var billingAddress: BillingAddress? = BillingAddress()

    /**
     * Indicates the checkout method by which the order was placed.
     */
    @SerializedName("checkoutType")
    var checkoutType: String? = ""

    /**
     * Used as the unique id of this item in an adapter.
     */
    override fun getAdapterItemId() = id

    /**
     * The same fixed type key is returned for every instance, whatever its content.
     */
    override fun getType() = "CACHED_KD_ONLINE"
}
