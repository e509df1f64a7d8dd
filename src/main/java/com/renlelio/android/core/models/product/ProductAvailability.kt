/*
 * Groups the optional pre-order and future-availability details of a product, mapped from JSON by
 * Gson and passed through a Parcel. Each nested value is preceded by an int flag, 0 for null and 1
 * for present, so the reader knows whether to call the nested creator.
 */
package com.renlelio.android.core.models.product

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ProductAvailability(
        @field:SerializedName("preOrder")
        val preOrder: PreOrder?,
        @field:SerializedName("futureAvailability")
        val futureAvailability: FutureAvailability?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductAvailability> {
        override fun createFromParcel(parcel: Parcel): ProductAvailability {
            return ProductAvailability(parcel)
        }

        override fun newArray(size: Int): Array<ProductAvailability?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Arguments evaluate left to right, so the preOrder flag and its data are consumed before the
     * futureAvailability flag, matching the order in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else PreOrder.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<FutureAvailability>().createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For a product with only a pre-order, the parcel holds 1, the pre-order data, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (preOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preOrder.writeToParcel(dest, flags)
        }
        if (futureAvailability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            futureAvailability.writeToParcel(dest, flags)
        }
    }

}
