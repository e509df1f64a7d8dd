/*
 * Carries a summary of the chosen delivery as six strings: type, title, price, currency, summary
 * text and trial message. It is populated from JSON through parse or rebuilt from a Parcel through
 * CREATOR, and writeToParcel is the inverse of that read. Unlike DeliveryOption, it keeps no
 * numeric copy of the price.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class DeliverySummary(var deliveryType: String = "",
                      var title: String = "",
                      var price: String = "",
                      var currency: String = "",
                      var summary:  String = "",
                      var trialMessage: String = ""
) : Parcelable {

    override fun describeContents(): Int {

        return 0
    }

    /**
     * Replaces all six fields, so no earlier value survives. A key absent from the object becomes
     * an empty string through optString.
     */
    fun parse(jsonObject: JSONObject) {

        deliveryType = jsonObject.optString(DELIVERY_TYPE)
        title        = jsonObject.optString(TITLE)
        price        = jsonObject.optString(PRICE)
        currency     = jsonObject.optString(CURRENCY)
        summary      = jsonObject.optString(SUMMARY)
        trialMessage = jsonObject.optString(TRIAL_MESSAGE)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        with(dest) {

            writeString(deliveryType)
            writeString(title)
            writeString(price)
            writeString(currency)
            writeString(summary)
            writeString(trialMessage)
        }
    }

    companion object {

        private const val DELIVERY_TYPE = "deliveryType"
        private const val TITLE         = "title"
        private const val PRICE         = "price"
        private const val CURRENCY      = "currency"
        private const val SUMMARY       = "summary"
        private const val TRIAL_MESSAGE = "trialMessage"

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliverySummary> {

            // Reads the six strings in exactly the order writeToParcel wrote them. The !!
            // assertions hold because the fields are non-null and so are never written as null.
            override fun createFromParcel(parcel: Parcel): DeliverySummary {

                return DeliverySummary(
                    deliveryType = parcel.readString()!!,
                    title        = parcel.readString()!!,
                    price        = parcel.readString()!!,
                    currency     = parcel.readString()!!,
                    summary      = parcel.readString()!!,
                    trialMessage = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DeliverySummary?> {

                return arrayOfNulls(size)
            }
        }
    }
}
