/*
 * Lists the uppercase string keys classifying an order line, from stock items to services and
 * warranties, with UNKNOWN available as fallback.
 */
package com.renlelio.android.order.network.response.types

@Retention(AnnotationRetention.RUNTIME)
annotation class OrderItemType {
    companion object {

        const val UNKNOWN = "UNKNOWN"
        const val STOCK_ITEM = "STOCK_ITEM"
        const val SERVICE = "SERVICE"
        const val EXTENDED_WARRANTY = "EXTENDED_WARRANTY"
        const val FREE_WARRANTY = "FREE_WARRANTY"
    }
}
