/*
 * Models one order or transaction summary for a list, built from JSON by fromJson or rebuilt from
 * a Parcel. fromJson reads loose JSON, fills defaults for missing keys and passes everything to
 * the full constructor, which also tries to turn the date string into parsedDate. writeToParcel
 * and the Parcel constructor form a pair that must keep the same field order, and parsedDate
 * travels as a long with -1 meaning null. getStatusCode turns a status or transaction type label
 * into a numeric code.
 */
package com.renlelio.android.core.models.kd

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import app.ui.stub.ViewTypes as Product2

class OrderObleLix : Product2, Serializable, Parcelable {

    var branch: OrderReceipt.Branch? = null
    var channel: String? = null
    var associatedTransactions: List<String> = ArrayList()
    var enabled: Boolean = true
    var status: String? = null
    var parsedDate: Date? = null
    var total: Double = 0.toDouble()
    var date: String? = null
    var imageUrl: String? = ""
    /**
     * fromJson does not set this; CachedObleLixItem.fromJson stores the source string here after
     * parsing.
     */
    var rawJson: String? = null
    var id: String? = ""

    /** Maps an order status or transaction type label to its numeric status code. */
    fun getStatusCode(status: String?): Int {
        // Labels are matched exactly and case-sensitively, except CONTACTLESS, which is
        // upper-cased in the default locale first. Anything else, including null, falls through to
        // 1. For example, "contactless" gives 13 and "Sale" gives 6, but "sale" gives 1.
        if ("Order Processing" == status) {
            return 1
        } else if ("Despatched" == status) {
            return 3
        } else if ("Cancelled" == status) {
            return 2
        } else if ("Returned" == status) {
            return 4
        } else if ("Received" == status) {
            return 5
        } else if (status?.toUpperCase(Locale.getDefault()) == "CONTACTLESS") {
            return 13
        } else if ("Sale" == status) {
            return 6
        } else if ("Sale (Updated)" == status) {
            return 7
        } else if ("Order with supplier" == status) {
            return 8
        } else if ("Refund" == status) {
            return 9
        } else if ("Refund updated" == status
            || "Refund (Updated)" == status
        ) {
            return 10
        } else if ("Complete" == status) {
            return 11
        } else if ("SaleReversal" == status) {
            return 12
        }
        return 1
    }

    override fun getType(): String {
        return "KD_ITEM_DELEGATE"
    }

    override fun getAdapterItemId(): String? {
        return id
    }

    internal constructor() : super(true)

    internal constructor(
        channel: String,
        id: String,
        status: String,
        date: String,
        total: Double,
        associatedTransactions:
        List<String>,
        branch: OrderReceipt.Branch,
        imageUrl: String
    ) : super(true) {
        this.channel = channel
        this.id = id
        this.status = status
        this.date = date
        this.total = total
        this.associatedTransactions = associatedTransactions
        this.branch = branch
        this.status = status
        // The pattern is yyyy-MM-dd with the default locale and time zone. A date that cannot be
        // parsed leaves parsedDate null instead of throwing.
        parsedDate = try {
            SimpleDateFormat("yyyy-MM-dd").parse(date)
        } catch (e: ParseException) {
            null
        }
        getStatusCode(status)
        this.imageUrl = imageUrl
    }

    internal constructor(`in`: Parcel) : super(true) {
        this.rawJson = `in`.readString()
        this.channel = `in`.readString()
        this.id = `in`.readString() ?: ""
        this.status = `in`.readString()
        this.date = `in`.readString()
        this.total = `in`.readDouble()
        // -1 is the marker that writeToParcel writes for a null parsedDate.
        val dateLong = `in`.readLong()
        if (dateLong == -1L) {
            this.parsedDate = null
        } else {
            this.parsedDate = Date(dateLong)
        }
        getStatusCode(status)
        // A null list from the parcel becomes an empty list so the property stays non-null.
        val allAssociatedTransactions: MutableList<String>? = `in`.createStringArrayList()
        this.associatedTransactions = allAssociatedTransactions ?: emptyList()
        this.branch = `in`.readParcelable(OrderReceipt.Branch::class.java.classLoader)
        this.imageUrl = `in`.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawJson)
        parcel.writeString(channel)
        parcel.writeString(id)
        parcel.writeString(status)
        parcel.writeString(date)
        parcel.writeDouble(total)
        // The order here must match the Parcel constructor field by field, and a null parsedDate
        // is encoded as -1.
        parcel.writeLong(if (parsedDate != null) parsedDate!!.time else -1L)
        parcel.writeStringList(associatedTransactions)
        parcel.writeParcelable(branch, 0)
        parcel.writeString(imageUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderObleLix> =
            object : Parcelable.Creator<OrderObleLix> {
                override fun createFromParcel(`in`: Parcel): OrderObleLix {
                    return OrderObleLix(`in`)
                }

                override fun newArray(size: Int): Array<OrderObleLix?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject): OrderObleLix {
            val channel = jsonObject.optString("channel")
            val id = jsonObject.optString("id")
            // Online orders take their label from status and all others from type, so this one
            // field holds either an order status or a transaction type.
            var status: String
            if (channel.equals("online", ignoreCase = true)) {
                status = jsonObject.optString("status")
            } else {
                status = jsonObject.optString("type")
            }
            val date = jsonObject.optString("date")
            // optDouble gives NaN, not 0, when total is missing or not numeric.
            val total = jsonObject.optDouble("total")
            val associatedTransactions = ArrayList<String>()
            val transactionsJson = jsonObject.optJSONArray("associatedTransactionsNumber")
            if (transactionsJson != null) {
                val size = transactionsJson.length()
                var item: String
                for (i in 0 until size) {
                    // An entry that raises JSONException is skipped, and the loop goes on with the
                    // next index.
                    try {
                        item = transactionsJson.getString(i)
                        associatedTransactions.add(item)
                    } catch (e: JSONException) {
                    }

                }
            }
            // Without a branch object the result still gets a Branch, with all eight fields empty.
            var branch = OrderReceipt.Branch("", "", "", "", "", "", "", "")
            val branchJson = jsonObject.optJSONObject("branch")
            if (branchJson != null) {
                // Keys missing inside branch come back as empty strings from optString.
                val branchName = branchJson.optString("BranchName")
                val postCode = branchJson.optString("PostCode")
                val branchId = branchJson.optString("BranchId")
                val addressLine1 = branchJson.optString("BranchAddressLine1")
                val addressLine2 = branchJson.optString("BranchAddressLine2")
                val addressLine3 = branchJson.optString("BranchAddressLine3")
                val addressLine4 = branchJson.optString("BranchAddressLine4")
                val telePhone = branchJson.optString("BranchTelephone")
                branch = OrderReceipt.Branch(
                    branchName, postCode, branchId, addressLine1, addressLine2,
                    addressLine3, addressLine4, telePhone
                )
            }
            val imageUrlJson = jsonObject.optJSONArray("imageUrl")
            var imageUrl = ""
            // Only the first array element is used, and an absent or empty array yields an empty
            // string.
            try {
                imageUrl = if (imageUrlJson != null)
                    imageUrlJson.optString(0)
                else
                    ""
            } catch (e: JSONException) {
            }

            return OrderObleLix(
                channel, id, status, date, total, associatedTransactions,
                branch, imageUrl
            )
        }
    }
}
