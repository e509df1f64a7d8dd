/*
 * Navigates to the view-in-room destination for a product and a selected SKU, and lets those two
 * strings survive parcelling. The write order is productId and then skuSelected, and the Creator
 * reads them back by position in that same order.
 */
package com.renlelio.android.core.permission

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import viewinroom.ViewInRoomFragmentDirections

class OpenViewInRoomGrantAction(private val productId: String, private val skuSelected: String) : AfterPermissionGrantAction {

    /**
     * The bundle parameter is not used here.
     */
    override fun performAfterGrant(navController: NavController, bundle: Bundle?) {
        ViewInRoomFragmentDirections.actionOpenViewInRoom(
            productId, skuSelected
        ).apply {
            navController.navigate(this)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(productId)
            writeString(skuSelected)
        }
    }

    class OpenViewInRoomGrantActionCreator : Parcelable.Creator<OpenViewInRoomGrantAction> {
        /**
         * Arguments are evaluated left to right, so the first read yields productId and the second
         * yields skuSelected.
         */
        override fun createFromParcel(parcel: Parcel) =
            OpenViewInRoomGrantAction(
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<OpenViewInRoomGrantAction>(size)
    }

    companion object {
        @JvmField
        val CREATOR = OpenViewInRoomGrantActionCreator()
    }
}
