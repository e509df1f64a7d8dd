/*
 * Groups runtime-retained annotation string keys naming kinds of order amount, each value spelled
 * exactly as its constant name, so comparisons are exact and case-sensitive.
 */
package com.renlelio.android.order.network.response.types

@Retention(AnnotationRetention.RUNTIME)
annotation class AmountType {
    companion object {

        const val TOTAL = "TOTAL"

        const val GRAND_TOTAL = "GRAND_TOTAL"
        const val ORIGINAL_TOTAL = "ORIGINAL_TOTAL"
        const val DELIVERY_CHARGE = "DELIVERY_CHARGE"
        const val ORIGINAL_DELIVERY_CHARGE = "ORIGINAL_DELIVERY_CHARGE"
        const val EXCHANGE_TOTAL_DUE = "EXCHANGE_TOTAL_DUE"
    }
}
