/*
 * Immutable pairing of a SKU id with an integer quantity.
 */
package com.renlelio.android.core.models.save_for_later

data class SaveForLaterRequestChildItem(
        val skuId: String,
        val quantity: Int
)
