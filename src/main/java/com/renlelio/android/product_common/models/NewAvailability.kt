/*
 * Holds a product's stock and availability data, filled from a JSON payload by parse and passed
 * between components as a Parcelable. The parcel constructor reads fields in the exact order
 * writeToParcel writes them. equals and hashCode compare all five fields, so two parsed copies of
 * the same payload are equal.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class NewAvailability(
    var stockLevel: Long = 0L,
    var availabilityStatus: String = "",
    var message: String = "",
    var quantityLimit: Int = 0,
    var isPreorder: Boolean = false
) :
    Parcelable {

    enum class Availability {
        OUTOFSTOCK, INSTOCK, PREORDERABLE
    }

    /**
     * Compares against the enum name, so only the status string "INSTOCK" counts as available.
     * PREORDERABLE, any other value and the empty string all give false.
     */
    fun isAvailable(): Boolean {
        return availabilityStatus == Availability.INSTOCK.toString()
    }

    /**
     * Every field is overwritten. A missing key falls back to the org.json defaults of false, 0
     * and the empty string.
     */
    fun parse(availability: JSONObject) {
        isPreorder = availability.optBoolean(IS_PRE_ORDER)
        stockLevel = availability.optLong(STOCK_LEVEL)
        availabilityStatus = availability.optString(AVAILABILITY_STATUS)
        message = availability.optString(MESSAGE)
        quantityLimit = availability.optInt(QUANTITY_LIMIT)
    }

    private constructor(parcel: Parcel) : this() {
        stockLevel = parcel.readLong()
        availabilityStatus = parcel.readString()!!
        message = parcel.readString()!!
        quantityLimit = parcel.readInt()
        // The flag is stored as an int, 1 for true and 0 for false, to match writeToParcel.
        isPreorder = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(stockLevel)
            writeString(availabilityStatus)
            writeString(message)
            writeInt(quantityLimit)
            writeInt(if (isPreorder) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewAvailability

        if (isPreorder != other.isPreorder) return false
        if (stockLevel != other.stockLevel) return false
        if (availabilityStatus != other.availabilityStatus) return false
        if (message != other.message) return false
        if (quantityLimit != other.quantityLimit) return false

        return true
    }

    /**
     * Combines the same fields that equals checks using the usual multiply-by-31 chain, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = stockLevel.hashCode()
        result = 31 * result + availabilityStatus.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + quantityLimit
        result = 31 * result + isPreorder.hashCode()
        return result
    }

    class Creator : Parcelable.Creator<NewAvailability> {
        override fun createFromParcel(parcel: Parcel): NewAvailability {
            return NewAvailability(parcel)
        }

        override fun newArray(size: Int): Array<NewAvailability?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // JSON keys of the availability payload
        private const val IS_PRE_ORDER = "isPreorder"
        private const val STOCK_LEVEL = "stockLevel"
        private const val AVAILABILITY_STATUS = "availabilityStatus"
        private const val MESSAGE = "message"
        private const val QUANTITY_LIMIT = "quantityLimit"

        @JvmField
        val CREATOR: Parcelable.Creator<NewAvailability> = Creator()
    }
}
