/*
 * Navigates to the scanner destination with two flags and a default FragmentConfiguration, and
 * stores those flags in a Parcel as ints. Kotlin evaluates arguments left to right, so the
 * Creator's two readInt calls return fromWishlist and then fromInStore, matching the write order.
 */
package com.renlelio.android.core.permission

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration

class OpenScanScreenGrantAction(private val fromWishlist: Boolean, private val fromInStore: Boolean) : AfterPermissionGrantAction {

    override fun performAfterGrant(navController: NavController, bundle: Bundle?) {
        // A new FragmentConfiguration is built on each call and is not part of the parcelled
        // state.
        QrCodeScannerFragmentDirections.nextAction(fromWishlist, fromInStore, FragmentConfiguration())
            .apply {
                navController.navigate(this)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (fromWishlist) 1 else 0)
            writeInt(if (fromInStore) 1 else 0)
        }
    }

    class OpenScanScreenGrantActionCreator : Parcelable.Creator<OpenScanScreenGrantAction> {
        override fun createFromParcel(parcel: Parcel) =
            OpenScanScreenGrantAction(parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<OpenScanScreenGrantAction>(size)
    }

    companion object {
        @JvmField
        val CREATOR = OpenScanScreenGrantActionCreator()
    }
}
