/*
 * Describes a delivery type and its list of options, built from JSON by parse and sent as a
 * Parcelable. Each DeliveryOption parses and parcels itself, while Delivery only frames the list
 * with a count. writeToParcel and createFromParcel must agree on that framing.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import org.json.JSONObject

class Delivery(
    var deliveryType: String = "",
    var options: List<DeliveryOption> = listOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    fun parse(delivery: JSONObject) {
        deliveryType = delivery.optString(DELIVERY_TYPE)

        val optionsJA = delivery.optJSONArray(OPTIONS)
        // If there is no options array, the previous list is kept. If there is one, the list is
        // replaced, and entries that are not JSON objects are skipped, so [{...}, 5, {...}] yields
        // two options.
        if (optionsJA != null) {
            options = mutableListOf<DeliveryOption>().let { result ->
                for (i in 0 until optionsJA.length()) {
                    optionsJA.optJSONObject(i)?.let {
                        result.add(DeliveryOption().apply {
                            parse(it)
                        })
                    }
                }
                result
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(this@Delivery.deliveryType)
            // List size first, then each option without a null marker
            writeInt(options.size)
            options.forEach { option ->
                option.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Delivery> = object : Parcelable.Creator<Delivery> {
            override fun createFromParcel(parcel: Parcel): Delivery = with(parcel) {
                val deliveryType = readString()
                // The count tells how many DeliveryOption records follow. Each record is read
                // through DeliveryOption's CREATOR, in the order writeToParcel wrote them, and the
                // list is presized to that count.
                val size = readInt()
                val list = ArrayList<DeliveryOption>(size)
                for (i in 0 until size) {
                    list.add(DeliveryOption.CREATOR.createFromParcel(parcel))
                }
                Delivery(
                    deliveryType = deliveryType!!,
                    options = list
                )
            }

            override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
        }
        private const val DELIVERY_TYPE = "deliveryType"
        private const val OPTIONS = "options"
    }
}
