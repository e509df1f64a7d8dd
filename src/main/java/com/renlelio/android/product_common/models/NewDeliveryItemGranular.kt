/*
 * Holds one delivery type and its options, parsed from JSON. parse sets deliveryType from its key.
 * When an options array is present, it replaces the list with a fresh NewDeliveryOptionGranular
 * for each array entry that is a JSON object.
 */
package com.renlelio.android.product_common.models

import org.json.JSONObject
import java.io.Serializable

class NewDeliveryItemGranular : Serializable {
    var deliveryType: String? = EMPTY

    var options: ArrayList<NewDeliveryOptionGranular>? = ArrayList<NewDeliveryOptionGranular>()

    fun parse(delivery: JSONObject) {
        // optString gives an empty string for a missing key, so this let always runs and
        // deliveryType is reset.
        delivery.optString(DELIVERY_TYPE)?.let {
            deliveryType = it
        }
        // mapNotNull drops entries that are not objects: for [{…}, 5, {…}], the list gets two
        // options. A missing array keeps the old list.
        delivery.optJSONArray(OPTIONS)?.let { arr ->
            options = ArrayList<NewDeliveryOptionGranular>().apply {
                (0 until arr.length())
                        .mapNotNull { arr.optJSONObject(it) }
                        .map {
                            // Each option is added to the list through add on the apply receiver;
                            // the Booleans that map collects are unused.
                            with(NewDeliveryOptionGranular()) {
                                parse(it)
                                add(this)
                            }
                        }
            }
        }
    }

    override fun toString(): String {
        return buildString {
            append("deliveryType: ").append(deliveryType).append("\n")
            append("\noptions:\n")
            options!!.forEach { append(it.toString()).append("\n") }
            append("\n")
        }
    }

    companion object {

        const val DELIVERY_TYPE = "deliveryType"
        const val OPTIONS = "options"
        const val EMPTY = ""

        /**
         * This class implements Serializable, hence we require that this field
         * have a specific name and type.
         */
        const val serialVersionUID = 2991134160237258969L
    }
}
