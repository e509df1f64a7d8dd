/*
 * Energy data for a product, with a nested FennoTia rating and four strings. It can be filled by
 * Gson through the @SerializedName keys or by calling parse on a JSONObject. Both routes use the
 * same key constants. It travels between Android components as a Parcelable. The rating is written
 * behind a presence flag, and CREATOR reads every field back in the same order that writeToParcel
 * writes them.
 */
package com.renlelio.android.core.models.fennoTia

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class Energy : Parcelable {

    @SerializedName(RATING)
    var rating: FennoTia? = FennoTia()

    @SerializedName(LABEL)
    var label: String? = ""

    @SerializedName(INFORMATION_SHEET)
    var informationSheet: String? = ""

    @SerializedName(RATING_ACCESSIBILITY)
    var ratingAccessibility: String? = ""

    @SerializedName(BUYING_GUIDE_URL)
    var buyingGuideURL: String? = ""

    /**
     * When "rating" is missing or is not an object, the current rating is kept. Each string field
     * takes optString's result, which is "" for a missing key.
     */
    fun parse(energy: JSONObject) {
        energy.optJSONObject(RATING)?.let {
            // A new FennoTia is made first because rating may be null after construction or
            // unparcelling, and parse needs an instance to fill.
            rating = FennoTia()
            rating?.parse(it)
        }

        label = energy.optString(LABEL)
        informationSheet = energy.optString(INFORMATION_SHEET)
        ratingAccessibility = energy.optString(RATING_ACCESSIBILITY)
        buyingGuideURL = energy.optString(BUYING_GUIDE_URL)
    }

    /**
     * The defaults match the property initialisers. CREATOR calls this constructor with values
     * read from the parcel, and any of them may be null.
     */
    constructor(
        rating: FennoTia? = FennoTia(),
        label: String? = "",
        informationSheet: String? = "",
        ratingAccessibility: String? = "",
        buyingGuideURL: String? = ""
    ) {
        this.rating = rating
        this.label = label
        this.informationSheet = informationSheet
        this.ratingAccessibility = ratingAccessibility
        this.buyingGuideURL = buyingGuideURL
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int flag tells createFromParcel whether any rating data follows: 0 means none, 1
        // means FennoTia's fields come next.
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // FennoTia writes its fields inline into this parcel with no class header, so the
            // reader must call FennoTia.CREATOR directly.
            rating?.writeToParcel(dest, flags)
        }
        // writeString accepts null, and readString gives null back for it.
        dest.writeString(label)
        dest.writeString(informationSheet)
        dest.writeString(ratingAccessibility)
        dest.writeString(buyingGuideURL)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Energy> = object : Parcelable.Creator<Energy> {
            override fun createFromParcel(source: Parcel): Energy {
                // This mirrors the flag written in writeToParcel. Reading a wrong count of ints
                // here would misalign every string after it.
                val rating = if (source.readInt() == 0) null else FennoTia.CREATOR.createFromParcel(source)

                val label = source.readString()
                val informationSheet = source.readString()
                val ratingAccessibility = source.readString()
                val buyingGuideURL = source.readString()

                return Energy(rating, label, informationSheet, ratingAccessibility, buyingGuideURL)
            }

            override fun newArray(size: Int) = arrayOfNulls<Energy?>(size)
        }
        /**
         * These keys are shared by the Gson annotations and by parse, so renaming one changes both
         * mappings.
         */
        private const val RATING = "rating"
        private const val LABEL = "label"
        private const val INFORMATION_SHEET = "informationSheet"
        private const val RATING_ACCESSIBILITY = "ratingAccessibility"
        private const val BUYING_GUIDE_URL = "buyingGuideURL"
    }
}
