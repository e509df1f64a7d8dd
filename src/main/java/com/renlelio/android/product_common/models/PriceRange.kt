/*
 * Holds a price span as from and to strings, filled by Gson, by parse from an org.json object, or
 * from a Parcel.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class PriceRange(
    @SerializedName("from")
    var from: String = "",

    @SerializedName("to")
    var to: String = ""
) : Parcelable {

    companion object {
        private const val FROM = "from"
        private const val TO = "to"
        @JvmField
        val CREATOR: Parcelable.Creator<PriceRange> = Creator()
    }

    override fun describeContents() = 0

    /**
     * A range counts as empty only when both ends are empty strings.
     */
    fun isEmpty(): Boolean {
        return (from.isEmpty()) && (to.isEmpty())
    }

    /**
     * optString returns "" for a missing key, so every call overwrites both ends.
     */
    fun parse(price: JSONObject) {
        from = price.optString(FROM)
        to = price.optString(TO)
    }

    override
    fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(from)
        dest.writeString(to)
    }

    class Creator : Parcelable.Creator<PriceRange> {
        /**
         * Reads from and then to, matching writeToParcel; the !! relies on the non-null strings
         * written there.
         */
        override fun createFromParcel(parcel: Parcel) = PriceRange(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<PriceRange>(size)
    }
}
