/*
 * Navigates to the lipstick destination with a product id and a chosen SKU, and round-trips those
 * two strings through a Parcel. The Creator reads productId and then skuSelected, matching
 * writeToParcel. Swapping either order would silently exchange the values, since both are strings.
 */
package com.renlelio.android.core.permission

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import lipstick.OpenLipstickFragmentDirections

class OpenLipstickTryOnGrantAction(private val productId: String, private val skuSelected: String) : AfterPermissionGrantAction {

    /**
     * The optional bundle is ignored, so only the two stored strings reach the destination.
     */
    override fun performAfterGrant(navController: NavController, bundle: Bundle?) {
        OpenLipstickFragmentDirections.actionLipstick(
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

    class OpenLipstickTryOnGrantActionCreator : Parcelable.Creator<OpenLipstickTryOnGrantAction> {
        override fun createFromParcel(parcel: Parcel) =
            OpenLipstickTryOnGrantAction(
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<OpenLipstickTryOnGrantAction>(size)
    }

    companion object {
        @JvmField
        val CREATOR = OpenLipstickTryOnGrantActionCreator()
    }
}
