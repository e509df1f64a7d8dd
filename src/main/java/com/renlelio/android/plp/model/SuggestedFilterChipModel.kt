/*
 * Wraps a SuggestedFilter as a chip labelled with its display text, passing true, false and a
 * colour resource to ChipModel. The chip is made Parcelable by writing only the wrapped filter.
 * Its label, flags and colour are not written; they are set again by the constructor when CREATOR
 * rebuilds the chip.
 */
package com.renlelio.android.plp.model

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.plp.R
import com.renlelio.android.product_common.models.SuggestedFilter
import com.renlelio.android.ui.model.ChipModel

// R.color.recommendations_view_color is the chip's colour resource
internal class SuggestedFilterChipModel(override val data: SuggestedFilter) : ChipModel<SuggestedFilter>(data.display, true, false, R.color.recommendations_view_color, data), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, i: Int) = dest.writeParcelable(data, i)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedFilterChipModel> = object : Parcelable.Creator<SuggestedFilterChipModel> {
            override fun createFromParcel(parcel: Parcel): SuggestedFilterChipModel {
                // The !! throws if the parcel held null for the filter.
                return SuggestedFilterChipModel(parcel.readParcelable<SuggestedFilter>(SuggestedFilterChipModel::class.java.classLoader)!!)
            }
            override fun newArray(size: Int) = arrayOfNulls<SuggestedFilterChipModel>(size)
        }
    }
}
