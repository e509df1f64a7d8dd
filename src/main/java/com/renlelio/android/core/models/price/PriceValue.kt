/*
 * One price or range, where "to" is always set and "from" may be null.
 */
package com.renlelio.android.core.models.price

data class PriceValue(
        val to: String,
        val from: String?
)
