/*
 * Formats stock quantity text from string resources, and PriceParser turns price display text into
 * a Double, giving -1.0 when no number can be read.
 */
package app.analytics.helpers

import android.content.Context
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class QuantityFormatter constructor(private val context: Context, private val gson: Gson) {

    /**
     * Branch order matters: 11 gives the many text and 0 gives out of stock even when returned. 3
     * uses the returned template only when isReturned is true.
     */
    internal fun formatQuantity(quantity: Long, isReturned: Boolean) =
        when {
            quantity > 10L -> context.getString(R.string.pdp_quantity_many)
            quantity <= 0L -> context.getString(R.string.pdp_out_of_stock_all_channels)
            isReturned -> context.getString(R.string.pdp_quantity_return_value).format(quantity.toString())
            else -> "$quantity ${context.getString(R.string.pdp_quantity)}"
        }

    object PriceParser {
        fun parsePrice(res: String): Double {
            var priceNumeric: Double = -1.0
            try {
                priceNumeric = normalizePriceText(res).toDouble()
            } catch (ignore: NumberFormatException) {
            }

            return priceNumeric
        }

        fun normalizePriceText(res: String): String {
            val builder = StringBuilder()

            // With ", " only the last part's last word counts, after "per metre" is dropped: "Was
            // £10, £8.00 per metre" keeps "£8.00", then "800". The dot test below checks that raw
            // part, not strPrice.
            val priceString = res.split(", ")
            val strPrice = if (priceString.size > 1) {
                priceString[priceString.size - 1].replace("per metre".toRegex(), "").trim().split(" ").let {
                    it[it.size - 1]
                }.replace("\\D".toRegex(), "")
            } else {
                res.replace("\\D".toRegex(), "")
            }

            val endidx = strPrice.length

            // Without a decimal point the digits are whole pounds. Otherwise the last two digits are
            // treated as pence. For example, "Was £15, Now £12.50" becomes "1250" and then "12.50".
            // There a single digit yields "", so parsePrice gives -1.0.
            if ('.' !in priceString[priceString.size - 1]) {
                builder.append(strPrice)
            } else if (endidx > 1) {
                // With exactly two digits the whole part is empty, so "£.99" gives ".99", which
                // parses as 0.99.
                val intPrice = strPrice.substring(0, endidx - 2)
                builder.append(intPrice)

                val decimals = strPrice.substring(endidx - 2, endidx)
                builder.append(".")
                builder.append(decimals)
            }

            return builder.toString()
        }
    }
}
