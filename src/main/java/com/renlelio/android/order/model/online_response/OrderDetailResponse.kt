package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName as b_2
import app.ui.stub.ViewTypes as AbstractResponse

class OrderDetailResponse : AbstractResponse(true) {
    @b_2("isExchange") var isIsExchange: Boolean = false
    @b_2("isOrderFullyCancelled") var isIsOrderFullyCancelled: Boolean = false
    @b_2("id") var id = ""
    @b_2("orderingCustomer") var orderingCustomer: OrderingCustomer = OrderingCustomer()
    @b_2("items") var items: List<Item> = listOf()
    @b_2("adjustments") var adjustments: List<Adjustment> = listOf()
    @b_2("totals") var totals: List<Total> = listOf()
    @b_2("bundles") var bundles: List<Any> = listOf()
    /**
     * Holds every delivery as received, duplicates included; reads go through deliveries, which
     * filters again on each access.
     */
    @b_2("deliveries") private var rawDeliveries: List<Delivery> = listOf()
    @b_2("orderDate") var orderDate = ""
    @b_2("payments") var payments: List<Payment> = listOf()
    @b_2("vatReceiptIds") var vatReceiptIds: List<String> = listOf()
    @b_2("billingAddress") var billingAddress: BillingAddress = BillingAddress()
    @b_2("checkoutType") var checkoutType: String = ""
    override val type = "CACHED_KD_ONLINE"
    override val adapterItemId get() = id

    // keeps only the first delivery for each deliveryBatchId
    var deliveries: List<Delivery>
        get() {
            val foundIds = hashSetOf<String>()
            val output = mutableListOf<Delivery>()
            for (d in rawDeliveries) {
                // HashSet.add returns false for an already-seen batch id, so later duplicates are
                // dropped in order: batch ids A, B, A give the first A, then B.
                if (foundIds.add(d.deliveryBatchId)) {
                    output.add(d)
                }
            }
            return output
        }
        set(value) {
            rawDeliveries = value
        }
}
