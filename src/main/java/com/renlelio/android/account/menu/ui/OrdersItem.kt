/*
 * Holds the orders row of the account menu, which carries an optional mutable list of RecentOrder
 * values along with its icon, title and CRM flag. It supports value equality and Parcel round
 * trips. The nullable list is written as a presence flag, then a count, then one parcelable per
 * order, and the Parcel constructor reads back exactly that sequence.
 */
package com.renlelio.android.account.menu.ui

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.order.presentation.component.model.online_order.RecentOrder

/**
 * recentOrders is a var holding a mutable list, and equals and hashCode both read it, so replacing
 * or changing it after the item is stored in a hash-based collection changes the item's hash.
 */
class OrdersItem(
        val iconResId: Int, val title: String,
        val isCRMAvailable: Boolean,
        var recentOrders: MutableList<RecentOrder>?,
        override val adapterItemId: String,
        override val type: String
) : ViewTypes(true), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        // A leading 0 marks a null list, otherwise the size and the orders follow
        if (parcel.readInt() == 0) {
            null
        } else {
            // Example: two orders arrive as 1, 2, order, order; the size 2 presizes the list, the
            // loop reads both entries, and the !! throws if any entry comes back null.
            val size = parcel.readInt()
            val list = ArrayList<RecentOrder>(size)
            for (index in 0 until size) {
                list.add(parcel.readParcelable<RecentOrder>(OrdersItem::class.java.classLoader)!!)
            }
            list
        },
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun equals(other: Any? ): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrdersItem

        if (iconResId != other.iconResId) return false
        if (title != other.title) return false
        if (isCRMAvailable != other.isCRMAvailable) return false
        if (recentOrders != other.recentOrders) return false
        if (adapterItemId != other.adapterItemId) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iconResId
        result = 31 * result + title.hashCode()
        result = 31 * result + isCRMAvailable.hashCode()
        // Kotlin's hashCode on a nullable value gives 0 for a null list, and a non-null list
        // hashes its elements in order.
        result = 31 * result + recentOrders.hashCode()
        result = 31 * result + adapterItemId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrdersItem(iconResId=$iconResId, " +
                "title=$title, " +
                "isCRMAvailable=$isCRMAvailable, " +
                "recentOrders=$recentOrders, " +
                "adapterItemId=$adapterItemId, " +
                "type=$type)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconResId)
        parcel.writeString(title)
        parcel.writeInt(if(isCRMAvailable) 1 else 0)
        if(recentOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            parcel.writeInt(recentOrders!!.size)
            recentOrders!!.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(adapterItemId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrdersItem> {
        override fun createFromParcel(parcel: Parcel): OrdersItem  = OrdersItem(parcel)

        override fun newArray(size: Int): Array<OrdersItem?> {
            return arrayOfNulls(size)
        }
    }
}
