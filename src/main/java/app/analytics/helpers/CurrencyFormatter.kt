/*
 * Formats currency amounts and price strings for display, and builds struck-through was/now price
 * text. Most logic lives in the companion and the instance methods delegate to it. The exceptions
 * are the companion's formatCurrency and formatNegativeCurrency, which call a given instance's
 * formatWithCurrency, because that needs the Context for the zero-amount text.
 */
package app.analytics.helpers

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import com.renlelio.android.product_common.mappers.BffPriceMapper
import com.renlelio.android.R
import com.renlelio.android.product_common.models.UnitStateDTO
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyFormatter(private val context: Context) {
    /**
     * formatWithCurrency looks symbols up for this locale, so GBP shows as £.
     */
    private val locale = Locale("en", "GB")

    companion object {
        // The sign moves ahead of the symbol, so GBP and -3.5 give "-£3.50". Zero prints "£0.00"
        // because the zero-amount text is off here.
        fun formatCurrency(currencyFormatterHalper: CurrencyFormatter, currency: String, amount: Double): String =
            currencyFormatterHalper.formatWithCurrency(currency, Math.abs(amount), if (amount < 0) "-%s%.2f" else "%s%.2f", false)

        // The format always adds a leading minus and passes the amount unchanged; a zero amount
        // returns the for_number text.
        fun formatNegativeCurrency(currencyFormatterHalper: CurrencyFormatter, currency: String, amount: Double): String = currencyFormatterHalper.formatWithCurrency(currency, amount, "-%s%.2f", true)

        fun sumQuantities(unitStates: List<UnitStateDTO>): Int {
            var quantity = 0
            for (unitState in unitStates) {
                quantity += unitState.quantity
            }

            return quantity
        }

        fun formatPrice(price: String?, currency: String?): String {
            var priceNumeric = 0f
            try {
                // A null or unparsable price counts as 0 and prints "0.00".
                priceNumeric = price?.toFloat() ?: 0f
            } catch (e: NumberFormatException) {
            }

            // Prices of 1000 or more get grouping, so 1234.5 gives "1,234.50". Smaller ones,
            // negatives included, use plain two decimals, so 12.5 gives "12.50".
            val currencyFormatArg: String = if (priceNumeric >= 1000f) {
                val formatter = NumberFormat.getInstance(Locale.ENGLISH) as DecimalFormat
                formatter.applyPattern("#,###.00")
                formatter.format(priceNumeric.toDouble())
            } else {
                "%.2f".format(Locale.ENGLISH, priceNumeric)
            }

            // A blank currency returns the bare number. Otherwise the default-locale symbol goes
            // after any leading minus, and an unknown code makes Currency.getInstance throw out of
            // this method.
            return if (!currency.isNullOrBlank()) {
                if (currencyFormatArg.startsWith("-")) {
                    StringBuilder(currencyFormatArg).insert(1, Currency.getInstance(currency).symbol).toString()
                } else {
                    Currency.getInstance(currency).symbol + currencyFormatArg
                }
            } else {
                currencyFormatArg
            }
        }

        fun decorateWasNowPrices(txtViewColor: Int, nowPrice: String, wasPriceList: List<String>): CharSequence {
            //	e.g. Was "£15, £17," - now "£10, 33% off"
            if (wasPriceList.isEmpty()) return nowPrice

            // Each was price is struck through and followed by ", ", then the extracted now text
            // is appended in txtViewColor. An empty list returns nowPrice untouched.
            val spanBuilder = SpannableStringBuilder()
            for (price in wasPriceList) {
                val strikeThroughText = SpannableString(price)
                strikeThroughText.setSpan(StrikethroughSpan(), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanBuilder.append(strikeThroughText)
                spanBuilder.append(", ")
            }
            val updatedNowPrice = BffPriceMapper.NowPriceParser.extractNowText(nowPrice)

            val sp = SpannableString(updatedNowPrice)
            sp.setSpan(ForegroundColorSpan(txtViewColor), 0, updatedNowPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanBuilder.append(sp)

            return spanBuilder
        }
    }

    fun formatCurrency(currencyCode: String, amount: Double): String = formatCurrency(this, currencyCode, amount)

    fun formatPrice(price: String?, currency: String?): String = Companion.formatPrice(price, currency)

    fun formatNegativeCurrency(currency: String, amount: Double): String = formatNegativeCurrency(this, currency, amount)

    fun formatAmount(currency: String, amount: Double, currencyFormat: String, hasForNumberFormat: Boolean): String =
        formatWithCurrency(currency, amount, currencyFormat, hasForNumberFormat)

    fun sumQuantities(unitStates: List<UnitStateDTO>): Int = Companion.sumQuantities(unitStates)

    fun decorateWasNowPrices(txtViewColor: Int, nowPrice: String, wasPriceList: List<String>): CharSequence =
        Companion.decorateWasNowPrices(txtViewColor, nowPrice, wasPriceList)

    fun formatWithCurrency(currency: String, amount: Double,  currencyFormat: String, hasForNumberFormat: Boolean): String {
        // Falls back to the currency code when it is not a known currency
        var currencySymbol = currency
        try {
            val currencyInstance = java.util.Currency.getInstance(currency)
            currencySymbol = currencyInstance.getSymbol(locale)
        } catch (e: IllegalArgumentException) {
        }
        // The format gets the symbol and then the amount, so "%s%.2f" with GBP and 9.5 gives
        // "£9.50".
        return if (amount == 0.0 && hasForNumberFormat) {
            context.getString(R.string.for_number)
        } else {
            currencyFormat.format(Locale.ENGLISH, currencySymbol, amount)
        }
    }
}
