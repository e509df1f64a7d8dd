/*
 * Gson model of one online order's details that also serves as a list item through ViewTypes,
 * using the order id as its adapter item id. Nested models carry the customer, items, payments,
 * totals and billing address, while deliveries is read through a getter that drops repeated batch
 * ids from the raw deserialized list.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName
import app.ui.stub.ViewTypes

class OrderDetailResponse : ViewTypes(true) {
    @SerializedName("isExchange") var isIsExchange: Boolean = false
    @SerializedName("isOrderFullyCancelled") var isIsOrderFullyCancelled: Boolean = false
    @SerializedName("id") var id = ""
    @SerializedName("orderingCustomer") var orderingCustomer: OrderingCustomer = OrderingCustomer()
    @SerializedName("items") var items: List<Item> = listOf()
    @SerializedName("adjustments") var adjustments: List<Adjustment> = listOf()
    @SerializedName("totals") var totals: List<Total> = listOf()
    @SerializedName("bundles") var bundles: List<Any> = listOf()
    /**
     * Holds the deliveries exactly as deserialized, duplicates included; code outside the class
     * sees them only through the deliveries property.
     */
    @SerializedName("deliveries") private var rawDeliveries: List<Delivery> = listOf()
    @SerializedName("orderDate") var orderDate = ""
    @SerializedName("payments") var payments: List<Payment> = listOf()
    @SerializedName("vatReceiptIds") var vatReceiptIds: List<String> = listOf()
    @SerializedName("billingAddress") var billingAddress: BillingAddress = BillingAddress()
    @SerializedName("checkoutType") var checkoutType: String = ""
    override val type = "CACHED_KD_ONLINE"
    override val adapterItemId get() = id

    // keeps only the first delivery for each deliveryBatchId
    var deliveries: List<Delivery>
        get() {
            // The list is rebuilt on every read and keeps the original order, so batch ids A, B, A
            // yield the first A and B; add returns false for an id already seen.
            val foundIds = hashSetOf<String>()
            val output = mutableListOf<Delivery>()
            for (d in rawDeliveries) {
                if (foundIds.add(d.deliveryBatchId)) {
                    output.add(d)
                }
            }
            return output
        }
        set(value) {
            // Stores the list unfiltered, so the next read removes duplicates again.
            rawDeliveries = value
        }
}
