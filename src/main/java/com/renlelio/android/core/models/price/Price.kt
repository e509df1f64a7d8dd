/*
 * Holds a currency code with the current price and up to three earlier prices, and turns a price
 * range into text prefixed with the currency symbol.
 */
package com.renlelio.android.core.models.price

import java.util.Currency

data class Price(
        val currency: String = "GBP",
        val was: PriceValue?,
        val then1: PriceValue?,
        val then2: PriceValue?,
        val now: PriceValue
) {

    fun priceToString(range: PriceValue?, currencyCode: String): String {
        val from = range?.from ?: ""
        val to = range?.to ?: ""

        val currencySymbol = Currency.getInstance(currencyCode).symbol

        return when {
            // With both ends, text such as "£5 - £9" is returned; with only "to", a single value;
            // with no "to", an empty string.
            from.isNotEmpty() && to.isNotEmpty() -> "$currencySymbol$from - $currencySymbol$to"
            to.isNotEmpty() -> "$currencySymbol$to"
            else -> ""
        }
    }
}
