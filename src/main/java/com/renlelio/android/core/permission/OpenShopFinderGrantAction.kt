/*
 * Navigates to the shop finder action id and passes along whatever bundle the caller supplies as
 * arguments. It has no state of its own.
 */
package com.renlelio.android.core.permission

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import com.renlelio.android.R

class OpenShopFinderGrantAction : AfterPermissionGrantAction {
    override fun performAfterGrant(navController: NavController, bundle: Bundle?) {
        // R.id.action_shop_finder is the shop finder's navigation id
        navController.navigate(R.id.action_shop_finder, bundle)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // One int is written although the class has no fields, and createFromParcel reads it back
        // and discards it, so reads and writes stay the same length.
        dest.writeInt(1)
    }

    class OpenShopFinderGrantActionCreator : Parcelable.Creator<OpenShopFinderGrantAction> {
        override fun createFromParcel(parcel: Parcel) =
            OpenShopFinderGrantAction().apply { parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<OpenShopFinderGrantAction>(size)
    }

    companion object {
        @JvmField
        val CREATOR = OpenShopFinderGrantActionCreator()
    }
}
