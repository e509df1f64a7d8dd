/*
 * Declares a runtime-retained annotation whose companion object holds five string constants naming
 * order item kinds.
 */
package com.renlelio.android.order.model

@Retention(AnnotationRetention.RUNTIME)
annotation class OrderItemType {

    companion object {

        const val STOCK_ITEM = "STOCK_ITEM"

        const val SERVICE = "SERVICE"

        const val EXTENDED_WARRANTY = "EXTENDED_WARRANTY"

        const val FREE_WARRANTY = "FREE_WARRANTY"

        const val UNKNOWN = "UNKNOWN"
    }
}
