/*
 * Holds the three fields of a rating: a nullable legacy flag, a value and a buying guide URL. It
 * is filled by Gson through the key constants or by parse on a JSONObject. It is parcelled by
 * hand, with the Boolean written as ints. Energy embeds this class inline in its own parcel.
 */
package com.renlelio.android.core.models.fennoTia

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class FennoTia : Parcelable {

    @SerializedName(LEGACY)
    var legacy: Boolean? = false

    @SerializedName(VALUE)
    var value: String? = ""

    @SerializedName(BUYING_GUIDE_URL)
    var buyingGuideURL: String? = ""

    /**
     * optBoolean gives false for a missing key, so legacy is never null after parse. Missing
     * strings become "".
     */
    fun parse(rating: JSONObject) {
        legacy = rating.optBoolean(LEGACY)
        value = rating.optString(VALUE)
        buyingGuideURL = rating.optString(BUYING_GUIDE_URL)
    }

    constructor(legacy: Boolean? = false, value: String? = "", buyingGuideURL: String? = "") {
        this.legacy = legacy
        this.value = value
        this.buyingGuideURL = buyingGuideURL
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The property is copied to a local val so the null check smart-casts it.
        val legacy = this.legacy
        // A nullable Boolean is written as a presence int followed by a value int. For example,
        // null writes 0, true writes 1 then 1, and false writes 1 then 0.
        if (legacy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (legacy) 1 else 0)
        }
        dest.writeString(value)
        dest.writeString(buyingGuideURL)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FennoTia> = object : Parcelable.Creator<FennoTia> {
            override fun createFromParcel(source: Parcel): FennoTia {
                // Reads the presence int first and reads the value int only when presence is
                // nonzero, matching writeToParcel.
                val legacy = if (source.readInt() == 0) null else source.readInt() != 0

                val value = source.readString()
                val buyingGuideURL = source.readString()

                return FennoTia(legacy, value, buyingGuideURL)
            }

            override fun newArray(size: Int) = arrayOfNulls<FennoTia?>(size)
        }
        private const val LEGACY = "legacy"
        private const val VALUE = "value"
        private const val BUYING_GUIDE_URL = "buyingGuideURL"
    }
}
