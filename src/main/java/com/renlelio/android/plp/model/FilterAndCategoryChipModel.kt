/*
 * Wraps a FilterAndCategory as a chip that is labelled with its filterName and has
 * closeIconVisible set. The chip is made Parcelable by writing only the wrapped data, so CREATOR
 * rebuilds the label and flags through the constructor.
 */
package com.renlelio.android.plp.model

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.ui.model.ChipModel

internal class FilterAndCategoryChipModel(override val data: FilterAndCategory) : ChipModel<FilterAndCategory>(data.filterName, false, closeIconVisible = true, data = data), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, i: Int) = dest.writeParcelable(data, i)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterAndCategoryChipModel> = object : Parcelable.Creator<FilterAndCategoryChipModel> {
            override fun createFromParcel(parcel: Parcel): FilterAndCategoryChipModel {
                // The !! throws if the parcel held null in place of the data, because the chip
                // cannot be built without it.
                return FilterAndCategoryChipModel(parcel.readParcelable<FilterAndCategory>(FilterAndCategoryChipModel::class.java.classLoader)!!)
            }
            override fun newArray(size: Int) = arrayOfNulls<FilterAndCategoryChipModel>(size)
        }
    }
}
