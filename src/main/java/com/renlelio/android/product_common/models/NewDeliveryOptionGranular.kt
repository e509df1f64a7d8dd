/*
 * Holds one delivery option read from a JSON object, keeping every value as text. A fresh instance
 * starts with all fields empty, and parse fills them from the object's keys. priceInDouble turns
 * the stored price text into a number when arithmetic is needed. toString prints each field as a
 * key: value line, using the same key constants that parse reads.
 */
package com.renlelio.android.product_common.models

import android.util.Log
import org.json.JSONObject
import java.io.Serializable

class NewDeliveryOptionGranular : Serializable {

    var id: String? = EMPTY
    var price: String? = EMPTY
    var currency: String? = EMPTY
    var shortDescription: String? = EMPTY
    var standardDescription: String? = EMPTY
    var date: String? = EMPTY
    var dateMessage: String? = EMPTY
    var trialMessage: String? = EMPTY

    /**
     * Parses the price text on every read rather than caching it, so it always follows later
     * changes to price. A null price falls back to "0.0". Text that does not parse, such as the
     * empty default or "abc", is logged and yields 0.0, while "12.50" yields 12.5.
     */
    val priceInDouble: Double
        get() {
            var price = 0.0
            try {
                price = java.lang.Double.parseDouble(this.price ?: "0.0")
            } catch (e: Exception) {
                Log.e("Error", e.message, e)
            }

            return price
        }

    /**
     * optString returns an empty string for a missing key, so each field ends up as either the
     * key's text or empty, overwriting whatever it held before.
     */
    fun parse(option: JSONObject) {
        var aux: String?
        aux = option.optString(ID)
        if (aux != null) {
            id = aux
        }

        aux = option.optString(PRICE)
        if (aux != null) {
            price = aux
        }

        aux = option.optString(CURRENCY)
        if (aux != null) {
            currency = aux
        }

        aux = option.optString(SHORT_DESCRIPTION)
        if (aux != null) {
            shortDescription = aux
        }

        aux = option.optString(STANDARD_DESCRIPTION)
        if (aux != null) {
            standardDescription = aux
        }

        aux = option.optString(DATE)
        if (aux != null) {
            date = aux
        }

        aux = option.optString(DATE_MESSAGE)
        if (aux != null) {
            dateMessage = aux
        }

        aux = option.optString(TRIAL_MESSAGE)
        if (aux != null) {
            trialMessage = aux
        }
    }

    /**
     * A field set to null prints as the text null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ID).append(": ").append(id).append("\n")
        sb.append(PRICE).append(": ").append(price).append("\n")
        sb.append(CURRENCY).append(": ").append(currency).append("\n")
        sb.append(SHORT_DESCRIPTION).append(": ").append(shortDescription).append("\n")
        sb.append(STANDARD_DESCRIPTION).append(": ").append(standardDescription).append("\n")
        sb.append(DATE).append(": ").append(date).append("\n")
        sb.append(DATE_MESSAGE).append(": ").append(dateMessage).append("\n")
        sb.append(TRIAL_MESSAGE).append(": ").append(trialMessage).append("\n")

        return sb.toString()
    }

    companion object {
        /**
         * Fixes the version of the serialized form; changing it stops instances serialized earlier
         * from being read back.
         */
        const val serialVersionUID = -6303453649636308874L
        const val ID = "id"
        const val PRICE = "price"
        const val CURRENCY = "currency"
        const val SHORT_DESCRIPTION = "shortDescription"
        const val STANDARD_DESCRIPTION = "standardDescription"
        const val DATE = "date"
        const val DATE_MESSAGE = "dateMessage"
        const val TRIAL_MESSAGE = "trialMessage"
        const val EMPTY = ""
    }
}
