/*
 * Holds one order entry (an OrderObleLix) with an optional order receipt and a list of associated
 * transaction receipts, and stores them together as one JSON string. The json getter writes each
 * part as its raw source text. parse re-parses that text and puts it back into rawData or raw, so
 * a round trip keeps the original strings. The same parts, after id, also go through a Parcel,
 * where writeToParcel and the Creator share one field order.
 */
package com.renlelio.android.core.models.oblelix

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Instrumented
class CachedObleLixItem(
    id: String = "",
    var obleLixItem: OrderObleLix? = null,
    var orderReceipt: OrderReceipt? = null,
    private val transactionsList: java.util.ArrayList<OrderReceipt> = java.util.ArrayList()
) : ViewTypes(true), Parcelable {

    override val type: String
        get() = "CACHED_KD_RETAIL"

    /**
     * Kept in step with the drawer item by setOrderObleLix, and empty when there is none.
     */
    var id: String = id

    override val adapterItemId: String
        get() = id

    /**
     * Read-only view over the same list that addAssociatedTransaction appends to, so later
     * additions show through it.
     */
    val associatedTransactions: List<OrderReceipt>
        get() = transactionsList

    /**
     * Builds a fresh JSON object on each read; a JSONException stops filling it, and the keys put
     * so far are still returned.
     */
    val json: String
        get() {
            val jsonObj = JSONObject()
            try {
                // Transactions are written only inside this branch, so when orderReceipt is null
                // they are left out of the output even if the list has entries.
                if (orderReceipt != null) {
                    val orderReceiptJson = orderReceipt!!.rawData
                    if (!TextUtils.isEmpty(orderReceiptJson)) {
                        jsonObj.put(ORDER_RECEIPT, orderReceiptJson)
                    }
                    // Each transaction goes into the array as its rawData string rather than as a
                    // nested object, which is why parse calls getString on each element.
                    val transactionsJsonArray = JSONArray()
                    transactionsList.forEach {
                        transactionsJsonArray.put(it.rawData)
                    }
                    jsonObj.put(TRANSACTIONS, transactionsJsonArray)
                }
                obleLixItem?.let { jsonObj.put(KITCHEN_DRAWER, it.raw) }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonObj.toString()
        }

    /**
     * Use this rather than assigning obleLixItem directly, so id and adapterItemId follow the
     * drawer item; null gives an empty id.
     */
    fun setOrderObleLix(orderObleLix: OrderObleLix?) {
        id = orderObleLix?.id ?: ""
        obleLixItem = orderObleLix
    }
    fun addAssociatedTransaction(orderReceipt: OrderReceipt) {
        transactionsList.add(orderReceipt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: id, a 0/1 flag then the drawer item, a 0/1 flag then the receipt, the transaction
     * count, then each transaction. The Creator reads in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        if (true) {
            val data: OrderObleLix? = this.obleLixItem
            if (data == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                data.writeToParcel(dest, flags)
            }
        }

        if (true) {
            val data: OrderReceipt? = this.orderReceipt
            if (data == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                data.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(this.transactionsList.size)
        for (receipt in this.transactionsList) {
            receipt.writeToParcel(dest, flags)
        }

    }

    class Creator : Parcelable.Creator<CachedObleLixItem> {
        override fun createFromParcel(source: Parcel): CachedObleLixItem {
            // Kotlin evaluates named arguments in the order written, so this list must follow
            // writeToParcel. id was written from a non-null String, so the !! holds for parcels
            // made that way.
            return CachedObleLixItem(
                    id = source.readString()!!,
                    obleLixItem = if (source.readInt() == 0) null else OrderObleLix.CREATOR.createFromParcel(source),
                    orderReceipt = if (source.readInt() == 0) null else OrderReceipt.CREATOR.createFromParcel(source),
                    transactionsList = source.readInt().let { size ->
                        java.util.ArrayList<OrderReceipt>(size).apply {
                            repeat(size) {
                                add(OrderReceipt.CREATOR.createFromParcel(source))
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<CachedObleLixItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val ORDER_RECEIPT = "ORDER_RECEIPT"
        private const val TRANSACTIONS = "TRANSACTIONS"
        private const val KITCHEN_DRAWER = "KITCHEN_DRAWER"

        @JvmField
        val CREATOR: Parcelable.Creator<CachedObleLixItem> = Creator()

        /**
         * Keys missing from jsonObj leave the matching part empty. Parts are read as receipt, then
         * transactions, then drawer, and a JSONException ends parsing at that point. For example,
         * a transaction string that is not valid JSON throws: with three transactions and the
         * second bad, the result keeps the receipt and the first transaction but has no drawer
         * item.
         */
        fun parse(jsonObj: JSONObject): CachedObleLixItem {
            val obleLixItem = CachedObleLixItem()
            try {

                if (jsonObj.has(ORDER_RECEIPT)) {
                    val rawOrderReceiptJson = jsonObj.getString(ORDER_RECEIPT)
                    val orderReceiptJson = JSONObject(rawOrderReceiptJson)
                    val orderReceipt = OrderReceipt.parse(orderReceiptJson)
                    orderReceipt.rawData = rawOrderReceiptJson
                    obleLixItem.orderReceipt = orderReceipt
                }
                if (jsonObj.has(TRANSACTIONS)) {
                    val transactionsJsonArray = jsonObj.getJSONArray(TRANSACTIONS)
                    val transactionsJsonArraySize = transactionsJsonArray.length()
                    for (i in 0 until transactionsJsonArraySize) {
                        val transactionsJsonObjRaw = transactionsJsonArray.getString(i)
                        val transactionsJsonObj = JSONObject(transactionsJsonObjRaw)
                        val orderReceipt = OrderReceipt.parse(transactionsJsonObj)
                        orderReceipt.rawData = transactionsJsonObjRaw
                        obleLixItem.addAssociatedTransaction(orderReceipt)
                    }
                }
                if (jsonObj.has(KITCHEN_DRAWER)) {
                    val obleLixRaw = jsonObj.getString(KITCHEN_DRAWER)
                    val obleLixJson = JSONObject(obleLixRaw)
                    val obleLix = OrderObleLix.parse(obleLixJson)
                    obleLix.raw = obleLixRaw
                    obleLixItem.setOrderObleLix(obleLix)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return obleLixItem
        }
    }

}
