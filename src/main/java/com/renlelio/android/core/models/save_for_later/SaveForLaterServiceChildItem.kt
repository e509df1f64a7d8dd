/*
 * Immutable service child entry, where price is a Double and quantity a Long.
 */
package com.renlelio.android.core.models.save_for_later

data class SaveForLaterServiceChildItem(
        val skuId: String,
        val title: String,
        val price: Double,
        val quantity: Long,
        val type: String,
        val productId: String
)
