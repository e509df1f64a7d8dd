/*
 * Wishlist share data with a nullable token, link and gift-card flag; Gson binds sharedLink to the
 * JSON key url. Parcelling writes the two strings and then the flag as one or two ints, so null
 * survives the round trip.
 */
package com.renlelio.android.core.models.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareToken(
    @SerializedName("token")
    var token: String? = "",

    @SerializedName("url")
    var sharedLink: String? = "",

    @SerializedName("giftCardEnabled")
    var giftCardEnabled: Boolean? = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) : Unit = with(dest) {
        writeString(token)
        writeString(sharedLink)
        // Presence flag first, then the value as an int
        val enabled = giftCardEnabled
        // For example, null writes [0], true writes [1, 1] and false writes [1, 0], so null stays
        // distinct from false.
        if (enabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (enabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShareToken> {
        /**
         * The second readInt runs only when the presence flag is non-zero, which matches the one
         * or two ints written; token and sharedLink may read back null.
         */
        override fun createFromParcel(parcel: Parcel) = ShareToken(
            token = parcel.readString(),
            sharedLink = parcel.readString(),
            giftCardEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ShareToken>(size)
    }
}
