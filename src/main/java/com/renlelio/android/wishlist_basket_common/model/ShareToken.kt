/*
 * Holds a share token, its shared link and a gift-card flag for a wish list. The values are filled
 * either from a server JSON object through parse or from a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order: token, link, then the flag as one byte.
 */
package com.renlelio.android.wishlist_basket_common.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class ShareToken() : Parcelable {

    var token: String = ""

    var sharedLink: String = ""

    var giftCardEnabled: Boolean = false

    /**
     * Reads fields in the order writeToParcel writes them. A null string is read back as empty.
     */
    constructor(parcel: Parcel) : this() {
        token = parcel.readString() ?: ""
        sharedLink = parcel.readString() ?: ""
        // A byte of 1 means true; any other byte gives false.
        giftCardEnabled = parcel.readByte() == 1.toByte()
    }

    /**
     * When parcel is null, nothing is written.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(token)
        parcel?.writeString(sharedLink)
        parcel?.writeByte((if (giftCardEnabled) 1 else 0).toByte())
    }

    /**
     * Fields change only when the nested shareToken object exists; otherwise the previous values
     * stay. Missing inner keys give an empty string or false.
     */
    fun parse(jsonObject: JSONObject?) {
        val object1 = jsonObject?.optJSONObject(SHARE_TOKEN)
        if (object1 != null) {
            token = object1.optString(TOKEN)
            sharedLink = object1.optString(URL)
            giftCardEnabled = object1.optBoolean(GIFT_CARD_ENABLED)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        private const val SHARE_TOKEN = "shareToken"

        private const val TOKEN = "token"

        private const val URL = "url"

        private const val GIFT_CARD_ENABLED = "giftCardEnabled"

        @JvmField
        val CREATOR: Parcelable.Creator<ShareToken> = object : Parcelable.Creator<ShareToken> {
            override fun createFromParcel(parcel: Parcel): ShareToken {
                return ShareToken(parcel)
            }

            override fun newArray(size: Int): Array<ShareToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
