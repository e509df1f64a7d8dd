/*
 * Turns a Price into display text by rendering each price range with its currency symbol. When any
 * earlier prices exist, it builds a span that combines them with the now price through addWasPrice
 * and addNowPrice. Otherwise it returns the now price as plain text. NowPriceParser separately
 * extracts the text following "now" from a price description.
 */
package com.renlelio.android.product_common.mappers

import android.content.Context
import android.text.SpannableStringBuilder
import app.transform.ItemTransformer
import app.ui.compose2.getColorInt
import com.renlelio.android.product_common.models.Price
import com.renlelio.android.product_common.models.PriceRange
import com.renlelio.android.product_common.models.addNowPrice
import com.renlelio.android.product_common.models.addWasPrice
import java.util.Currency
import java.util.Locale

class BffPriceMapper(private val context: Context) : ItemTransformer<Price, CharSequence>() {

    override fun transform(item: Price, index: Int, items: List<Price>): CharSequence {
        // Every item is formatted with the secondary text colour and the default ", " separator.
        return item?.let { formatPrice(it, context.getColorInt(R.color.secondary_text_color)) } ?: ""
    }

    fun formatPrice(price: Price, textColor: Int, spaceBetweenPrices: String = ", "): CharSequence {
        // The earlier prices are kept in was, then-one, then-two order, and any range that formats
        // to an empty string is dropped.
        val wasPrices = listOf(price.priceWas, price.priceThenOne, price.priceThenTwo)
                .asSequence()
                .map { formatPriceRange(it, price.currency) }
                .filter(String::isNotEmpty)
                .toList()

        val nowPrice = formatPriceRange(price.priceNow, price.currency)
        var formattedPrice: CharSequence = nowPrice
        if (wasPrices.isNotEmpty()) {
            val builder = SpannableStringBuilder()
            addWasPrice(spaceBetweenPrices, wasPrices, builder)
            addNowPrice(nowPrice, textColor, builder)
            formattedPrice = builder
        }
        return formattedPrice
    }

    companion object {

        /**
         * If from is "10", to is "20" and S is the symbol, the result is "S10 - S20". If only to
         * is set, the result is "S20". If to is empty, the result is empty even when from is set.
         * An unknown currency code makes Currency.getInstance throw.
         */
        private fun formatPriceRange(range: PriceRange, currency: String): String {
            val from = range.from
            val to = range.to
            val symbol = Currency.getInstance(currency).symbol
            return when {
                from.isNotEmpty() && to.isNotEmpty() -> "$symbol$from - $symbol$to"
                to.isNotEmpty() -> symbol + to
                else -> ""
            }
        }
    }

    object NowPriceParser {
        /**
         * Example: "Was 10, Now 8 " lowercases to "was 10, now 8 ". The text after the first "now"
         * is " 8 ", which trims to "8". Any character up to ' ' counts as whitespace. Without
         * "now", the whole lowercased, untrimmed string is returned.
         */
        fun extractNowText(priceDescription: String): String {
            var start = 0
            var end: Int
            val str = priceDescription.lowercase(Locale.ROOT)
            if (str.contains("now")) {
                val nowStart = str.indexOf("now") + "now".length
                val strMatching = str.substring(nowStart)
                var ignore: Int
                while (start <= strMatching.length - 1) {
                    // skip leading whitespace
                    ignore = if (strMatching[start] <= ' ') 1 else 0
                    if (ignore == 0) break
                    start++
                }
                end = strMatching.length - 1
                while (end >= start) {
                    // skip trailing whitespace
                    ignore = if (strMatching[end] <= ' ') 1 else 0
                    if (ignore == 0) break
                    end--
                }
                // If the remainder is all whitespace, start reaches the length and end sits just
                // below it, so this yields an empty string.
                return strMatching.subSequence(start, end + 1).toString()
            }
            return str
        }
    }
}
