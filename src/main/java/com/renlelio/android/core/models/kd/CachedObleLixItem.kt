/*
 * Wraps a cached order entry as a list item holding one OrderObleLix, a primary receipt, a list of
 * transaction receipts and an online order. fromJson builds it from a JSON object whose values are
 * themselves JSON strings, parsing each one and keeping the raw text on the parsed model. The same
 * fields travel through a Parcel via writeToParcel and CREATOR, which must read them back in
 * exactly the order they are written. The adapter id comes from the OrderObleLix id, so it stays
 * empty until that key is parsed.
 */
package com.renlelio.android.core.models.kd

import af.DiagnosticHelper
import af.OnlineOrder

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

import app.ui.stub.ViewTypes as Product2

@Instrumented
class CachedObleLixItem : Product2(true), Serializable, Parcelable {

    /**
     * Stays empty until fromJson reads the KITCHEN_DRAWER entry, and a null id there also leaves
     * it empty.
     */
    var itemId: String = ""
    var obleLix: OrderObleLix? = null
    /**
     * Declared as a val so the parcel reader fills this same list in place with readTypedList.
     */
    val transactions: ArrayList<OrderReceipt> = ArrayList()
    var receipt: OrderReceipt? = null
    var onlineOrder: DiagnosticHelper? = null

    override fun getType(): String {
        return "CACHED_KD_RETAIL"
    }

    override fun getAdapterItemId(): String {
        return itemId
    }

    /**
     * The write order is itemId, obleLix, receipt, transactions, onlineOrder, and createFromParcel
     * reads in that order. Swapping two writes here without the matching change there misreads
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeParcelable(obleLix, 0)
        parcel.writeParcelable(receipt, 0)
        parcel.writeTypedList(transactions)
        parcel.writeParcelable(onlineOrder, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CachedObleLixItem> =
            object : Parcelable.Creator<CachedObleLixItem> {
                override fun createFromParcel(`in`: Parcel): CachedObleLixItem {
                    val item = CachedObleLixItem()
                    // A null string becomes an empty id, which keeps itemId non-null.
                    item.itemId = `in`.readString() ?: ""
                    item.obleLix = `in`.readParcelable(OrderObleLix::class.java.classLoader)
                    item.receipt = `in`.readParcelable(OrderReceipt::class.java.classLoader)
                    `in`.readTypedList(item.transactions, OrderReceipt.CREATOR)
                    item.onlineOrder = `in`.readParcelable(DiagnosticHelper::class.java.classLoader)
                    return item
                }

                override fun newArray(size: Int): Array<CachedObleLixItem?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun fromJson(`object`: JSONObject): CachedObleLixItem {
            val item = CachedObleLixItem()
            // A JSONException stops parsing at the failing key, but anything set before it is
            // kept, so the item can come back partly filled. For example, a bad TRANSACTIONS entry
            // at index 2 keeps entries 0 and 1 and skips KITCHEN_DRAWER entirely.
            try {
                if (`object`.has("ORDER_RECEIPT")) {
                    // The value is a JSON-encoded string rather than a nested object, so it is
                    // parsed a second time, and the raw text is kept in footerText.
                    val receiptString = `object`.getString("ORDER_RECEIPT")
                    val receipt = OrderReceipt.fromJson(JSONObject(receiptString))
                    receipt.footerText = receiptString
                    item.receipt = receipt
                }
                if (`object`.has("ONLINE_ORDER")) {
                    val orderString = `object`.getString("ONLINE_ORDER")
                    val onlineOrder = OnlineOrder.fromJson(JSONObject(orderString))
                    onlineOrder.rawJson = orderString
                    item.onlineOrder = onlineOrder
                }
                if (`object`.has("TRANSACTIONS")) {
                    val transactionsArray = `object`.getJSONArray("TRANSACTIONS")
                    val size = transactionsArray.length()
                    for (i in 0 until size) {
                        val receiptString = transactionsArray.getString(i)
                        val receipt = OrderReceipt.fromJson(JSONObject(receiptString))
                        receipt.footerText = receiptString
                        item.transactions.add(receipt)
                    }
                }
                if (`object`.has("KITCHEN_DRAWER")) {
                    val obleLixString = `object`.getString("KITCHEN_DRAWER")
                    val obleLix = OrderObleLix.fromJson(JSONObject(obleLixString))
                    obleLix.rawJson = obleLixString
                    item.itemId = obleLix.id ?: ""
                    item.obleLix = obleLix
                }
            } catch (jse: JSONException) {
                jse.printStackTrace()
            }
            return item
        }
    }
}
