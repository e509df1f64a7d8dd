/*
 * Parses one page of order history. Any pagination fields are copied into the Pagination object,
 * and then each entry of the orders array becomes an OrderObleLix that keeps its raw JSON. Sale
 * reversals are left out of historyOrders.
 */
package com.renlelio.android.order.network.response

import app.pagination.Pagination
import app.response.ResponseParser
import com.renlelio.android.core.models.oblelix.OrderObleLix
import org.json.JSONObject

class OrdersResponse : ResponseParser() {
    /**
     * This list is only appended to and never cleared, so calling parseSuccess twice on one
     * instance adds the orders of both bodies together.
     */
    private var orders: MutableList<OrderObleLix> = mutableListOf()

    val pagination = Pagination()
    val historyOrders: List<OrderObleLix>
        get() = orders

    override fun parseSuccess(body: String?) {
        if (body == null) {
            return
        }

        val bodyJson = JSONObject(body)

        // Check pagination
        val paginationJson = bodyJson.optJSONObject(PAGINATION)
        if (paginationJson != null) {
            with(pagination) {
                // optInt and optString give 0 or an empty string for missing keys, so a partial
                // pagination object still overwrites every field. next also has surrounding
                // whitespace trimmed.
                total = paginationJson.optInt("total")
                totalOffset = paginationJson.optInt("totalOffset")
                next = paginationJson.optString("next").trim()
                previous = paginationJson.optInt("previous")
                totalPages = paginationJson.optInt("totalPages")
                title = paginationJson.optString("title")
            }
        }

        if (!bodyJson.has(ORDERS)) {
            return
        }

        val items = bodyJson.getJSONArray(ORDERS)
        for (i in 0 until items.length()) {
            val item = items.getJSONObject(i)
            val order = OrderObleLix.parse(item)
            order.raw = item.toString()
            if (order.status != OrderObleLix.STATUS_SALE_REVERSAL) {
                orders.add(order)
            }
        }
    }

    companion object {
        private const val ORDERS = "orders"

        private const val PAGINATION = "pagination"
    }
}
