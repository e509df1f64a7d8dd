/*
 * Navigates to the check-stock destination with a product, a SKU, an analytics category and two
 * flags, and can travel inside a Parcel as an AfterPermissionGrantAction. writeToParcel and
 * createFromParcel must use the same field order. That order differs from the constructor order,
 * so the Creator reads the fields in write order and then rearranges them for the constructor.
 * CREATOR is a static field so that Android's Parcel machinery can find it.
 */
package com.renlelio.android.core.permission

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import com.renlelio.android.instore.presentation.check_stock.CheckStockFragmentDirections

class OpenCheckStoreStockGrantAction(private val productId: String, private val storeType: Boolean, private val hideStorePhone: Boolean,
                                     private val skuId: String, private val analyticCategory: String) :
    AfterPermissionGrantAction {
    override fun performAfterGrant(navController: NavController, bundle: Bundle?) {
        CheckStockFragmentDirections.openCheckStock(productId,skuId,analyticCategory,storeType,hideStorePhone,null)
            .apply {
                navController.navigate(this)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(productId)
            writeString(skuId)
            // Booleans are written as the ints 1 or 0, and any nonzero int reads back as true.
            writeInt(if (storeType) 1 else 0)
            writeString(analyticCategory)
            writeInt(if (hideStorePhone) 1 else 0)
        }
    }

    class OpenCheckStoreStockGrantActionCreator : Parcelable.Creator<OpenCheckStoreStockGrantAction> {
        override fun createFromParcel(parcel: Parcel): OpenCheckStoreStockGrantAction {
            // The !! assertions throw if a string reads back as null; a parcel from writeToParcel
            // never holds null here, because every field is non-null.
            val productId = parcel.readString()!!
            val skuId = parcel.readString()!!
            val storeType = parcel.readInt() != 0
            val analyticCategory = parcel.readString()!!
            val hideStorePhone = parcel.readInt() != 0
            return OpenCheckStoreStockGrantAction(
                productId,
                storeType,
                hideStorePhone,
                skuId,
                analyticCategory
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OpenCheckStoreStockGrantAction>(size)
    }

    companion object {
        @JvmField
        val CREATOR = OpenCheckStoreStockGrantActionCreator()
    }
}
