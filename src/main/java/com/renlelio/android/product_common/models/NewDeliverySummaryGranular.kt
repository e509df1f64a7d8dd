/*
 * Holds a delivery summary parsed from a JSON object as plain strings, and prints it back through
 * toString as key: value lines, using the same key constants that parse reads.
 */
package com.renlelio.android.product_common.models

import org.json.JSONObject
import java.io.Serializable

class NewDeliverySummaryGranular : Serializable {

    var deliveryType: String? = EMPTY
    var title: String? = EMPTY
    var price: String? = EMPTY
    var currency: String? = EMPTY
    var summary: String? = EMPTY
    var trialMessage: String? = EMPTY

    /**
     * optString yields an empty string for each missing key, so calling parse replaces every
     * field, not only those present in the object.
     */
    fun parse(summary: JSONObject) {
        var aux: String?
        aux = summary.optString(DELIVERY_TYPE)
        if (aux != null) {
            deliveryType = aux
        }

        aux = summary.optString(TITLE)
        if (aux != null) {
            title = aux
        }

        aux = summary.optString(PRICE)
        if (aux != null) {
            price = aux
        }

        aux = summary.optString(CURRENCY)
        if (aux != null) {
            currency = aux
        }

        aux = summary.optString(SUMMARY)
        if (aux != null) {
            // this is needed because the parameter named summary shadows the field of the same
            // name.
            this.summary = aux
        }

        aux = summary.optString(TRIAL_MESSAGE)
        if (aux != null) {
            trialMessage = aux
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(DELIVERY_TYPE).append(": ").append(deliveryType).append("\n")
        sb.append(TITLE).append(": ").append(title).append("\n")
        sb.append(PRICE).append(": ").append(price).append("\n")
        sb.append(CURRENCY).append(": ").append(currency).append("\n")
        sb.append(SUMMARY).append(": ").append(summary).append("\n")
        sb.append(TRIAL_MESSAGE).append(": ").append(trialMessage).append("\n")

        return sb.toString()
    }

    companion object {
        /**
         * Version tag for Java serialization; keep it unchanged so that instances stored earlier
         * still deserialize.
         */
        const val serialVersionUID = -6074786526490786876L
        const val DELIVERY_TYPE = "deliveryType"
        const val TITLE = "title"
        const val PRICE = "price"
        const val CURRENCY = "currency"
        const val SUMMARY = "summary"
        const val TRIAL_MESSAGE = "trialMessage"
        const val EMPTY = ""
    }

}
