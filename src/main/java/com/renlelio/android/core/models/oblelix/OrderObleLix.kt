/*
 * Models one order entry shown as a list item, built either from a JSON object by parse or from a
 * Parcel by the Creator. parse maps JSON keys to constructor arguments. It chooses where status
 * comes from by channel and splits an image array into a first URL plus the full list.
 * writeToParcel and the Creator share one field order that both must keep, and raw is left for the
 * caller to fill with the source text.
 */
package com.renlelio.android.core.models.oblelix

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

class OrderObleLix(
    var raw: String? = null,
    val channel: String? = null,
    val id: String = "",
    val status: String? = null,
    val date: String? = null,
    val total: Double = 0.0,
    val associatedTransactions: List<String> = ArrayList(),
    val branch: OrderReceipt.Branch? = null,
    val imageUrl: String = "",
    val returnUrl: String = "",
    var hasBottomDivider: Boolean = true,
    val imagesUrlList: List<String> = ArrayList()
) : ViewTypes(true), Parcelable {

    override val type: String
        get() = "KITCHEN_DRAWER_ITEM_DELEGATE"

    override val adapterItemId: String
        get() = id

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order: raw, channel, id, status, date, total, associatedTransactions, a 0/1 flag then
     * branch, imageUrl, returnUrl, hasBottomDivider as 1 or 0, then imagesUrlList. Any change here
     * needs the same change in the Creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.raw)
        dest.writeString(this.channel)
        dest.writeString(this.id)
        dest.writeString(this.status)
        dest.writeString(this.date)
        dest.writeDouble(this.total)
        dest.writeStringList(this.associatedTransactions)

        if (true) {
            val data: OrderReceipt.Branch? = this.branch
            if (data == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                data.writeToParcel(dest, flags)
            }
        }

        dest.writeString(this.imageUrl)
        dest.writeString(this.returnUrl)
        dest.writeInt(if (this.hasBottomDivider) 0x1 else 0x0)
        dest.writeStringList(this.imagesUrlList)
    }

    class Creator : Parcelable.Creator<OrderObleLix> {
        override fun createFromParcel(source: Parcel): OrderObleLix {
            // Named arguments run in the order written, so this list has to follow writeToParcel
            // field by field. The !! on id, imageUrl, returnUrl and the two lists holds because
            // those fields are non-null and so are written as non-null. A non-zero int reads back
            // as hasBottomDivider true.
            return OrderObleLix(
                    raw = source.readString(),
                    channel = source.readString(),
                    id = source.readString()!!,
                    status = source.readString(),
                    date = source.readString(),
                    total = source.readDouble(),
                    associatedTransactions = source.createStringArrayList()!!,
                    branch = if (source.readInt() == 0) null else OrderReceipt.Branch.CREATOR.createFromParcel(source),
                    imageUrl = source.readString()!!,
                    returnUrl = source.readString()!!,
                    hasBottomDivider = source.readInt() != 0,
                    imagesUrlList = source.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<OrderObleLix?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderObleLix> = Creator()

        private const val ID = "id"
        const val CHANNEL = "channel"
        private const val STATUS = "status"
        private const val TYPE = "type"
        private const val DATE = "date"
        private const val TOTAL = "total"
        private const val BRANCH = "branch"
        private const val ASSOCIATED_TRANSACTIONS_NUMBER = "associatedTransactionsNumber"
        private const val IMAGE_URL = "imageUrl"

        val STATUS_SALE_REVERSAL = "SaleReversal"

        /**
         * raw is not set here; CachedObleLixItem.parse assigns it afterwards. returnUrl and
         * hasBottomDivider keep their constructor defaults.
         */
        fun parse(jsonObject: JSONObject): OrderObleLix {
            // optString gives "" for a missing key, so channel, id, date and status are never null
            // here.
            val channel = jsonObject.optString(CHANNEL)
            val id = jsonObject.optString(ID)
            // Status source depends on channel: a channel of "Online" or "ONLINE" reads "status",
            // while "store" or a missing channel ("") reads "type".
            val status: String? = if (channel.equals("online", ignoreCase = true)) {
                jsonObject.optString(STATUS)
            } else {
                jsonObject.optString(TYPE)
            }

            val date = jsonObject.optString(DATE)
            // optDouble returns NaN, not 0.0, when "total" is missing or not a number.
            val total = jsonObject.optDouble(TOTAL)
            val associatedTransactions = java.util.ArrayList<String>()

            // Entries that getString cannot read are skipped one by one, so one bad entry does not
            // drop the rest.
            val associatedTransactionsJsonArray = jsonObject.optJSONArray(ASSOCIATED_TRANSACTIONS_NUMBER)
            if (associatedTransactionsJsonArray != null) {
                val associatedTransactionsLength = associatedTransactionsJsonArray.length()
                for (i in 0 until associatedTransactionsLength) {
                    try {
                        val item = associatedTransactionsJsonArray.getString(i)
                        associatedTransactions.add(item)
                    } catch (ignored: JSONException) {
                    }
                }
            }
            // optJSONObject yields null when "branch" is missing or not an object, and
            // Branch.parse receives that value as is.
            val branch = OrderReceipt.Branch.parse(jsonObject.optJSONObject(BRANCH))

            var imageUrl = ""
            val imageUrlList = java.util.ArrayList<String>()
            // For ["a.png", "b.png"], imageUrl becomes "a.png" and imagesUrlList holds both. An
            // empty array gives imageUrl "" because optString(0) is out of range, plus an empty
            // list. A missing key leaves both empty.
            val imagesUrlJsonArray = jsonObject.optJSONArray(IMAGE_URL)
            if (imagesUrlJsonArray != null) {
                try {
                    imageUrl = imagesUrlJsonArray.optString(0)
                    val imagesUrlJsonArrayLength = imagesUrlJsonArray.length()
                    for (i in 0 until imagesUrlJsonArrayLength) {
                        try {
                            val item = imagesUrlJsonArray.getString(i)
                            imageUrlList.add(item)
                        } catch (ignored: JSONException) {
                        }
                    }
                } catch (ignored: JSONException) {
                }
            }

            return OrderObleLix(
                channel = channel,
                id = id,
                status = status,
                date = date,
                total = total,
                associatedTransactions = associatedTransactions,
                branch = branch,
                imageUrl = imageUrl,
                imagesUrlList = imageUrlList
            )
        }
    }

}
