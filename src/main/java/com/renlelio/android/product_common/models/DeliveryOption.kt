/*
 * Holds one delivery choice for a product. It is filled either from a JSON object through parse or
 * from a Parcel through CREATOR, and writeToParcel flattens it back. All nine fields are mutable
 * and default to empty strings or 0.0, so an instance can be created bare and then populated by
 * parse. The numeric price is derived from the string price while parsing, and both values travel
 * together through the parcel.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class DeliveryOption(
    var id: String = "",
    var price: String = "",
    var currency: String = "",
    var shortDescription: String = "",
    var standardDescription: String = "",
    var date: String = "",
    var dateMessage: String = "",
    var trialMessage: String = "",
    var priceInDouble: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Overwrites every field from the given object. optString returns an empty string for a
     * missing key instead of throwing, so an absent key leaves a blank field rather than failing
     * the parse.
     */
    fun parse(option: JSONObject) {

        id                  = option.optString(ID)
        price               = option.optString(PRICE)
        // Derived from the string just read: "12.50" gives 12.5, while "" or "12,50" fail to parse
        // and fall back to 0.0, so 0.0 covers both a zero price and an unreadable one.
        priceInDouble       = price.toDoubleOrNull() ?: 0.0
        currency            = option.optString(CURRENCY)
        shortDescription    = option.optString(SHORT_DESCRIPTION)
        standardDescription = option.optString(STANDARD_DESCRIPTION)
        date                = option.optString(DATE)
        dateMessage         = option.optString(DATE_MESSAGE)
        trialMessage        = option.optString(TRIAL_MESSAGE)
    }

    /**
     * Field order here is the parcel layout. createFromParcel reads the same nine values in the
     * same sequence, so any change must be made in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        with(dest) {

            writeString(id)
            writeString(price)
            writeString(currency)
            writeString(shortDescription)
            writeString(standardDescription)
            writeString(date)
            writeString(dateMessage)
            writeString(trialMessage)
            writeDouble(priceInDouble)
        }
    }

    companion object {

        private const val ID                  = "id"
        private const val PRICE               = "price"
        private const val CURRENCY            = "currency"
        private const val SHORT_DESCRIPTION   = "shortDescription"
        private const val STANDARD_DESCRIPTION= "standardDescription"
        private const val DATE                = "date"
        private const val DATE_MESSAGE        = "dateMessage"
        private const val TRIAL_MESSAGE       = "trialMessage"

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryOption> {

            override fun createFromParcel(parcel: Parcel): DeliveryOption {

                return DeliveryOption(
                    id                  = parcel.readString()!!,
                    price               = parcel.readString()!!,
                    currency            = parcel.readString()!!,
                    shortDescription    = parcel.readString()!!,
                    standardDescription = parcel.readString()!!,
                    date                = parcel.readString()!!,
                    dateMessage         = parcel.readString()!!,
                    trialMessage        = parcel.readString()!!,
                    priceInDouble       = parcel.readDouble())
            }

            override fun newArray(size: Int): Array<DeliveryOption?> {

                return arrayOfNulls(size)
            }
        }
    }
}
