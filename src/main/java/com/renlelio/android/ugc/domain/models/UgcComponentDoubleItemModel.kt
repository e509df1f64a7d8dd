/*
 * Pairs two UGC item models into one component so they can be passed as a single Parcelable.
 * Writing stores the first item's fields and then the second's. Reading rebuilds them in that same
 * order from one parcel, so the two sides must stay in step.
 */
package com.renlelio.android.ugc.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.models.ui.UgcComponent

class UgcComponentDoubleItemModel(val first : UgcComponentItemModel, val second : UgcComponentItemModel) : UgcComponent(){

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each item appends its full record in turn, so the parcel holds the first item's record
        // immediately followed by the second's, with no count or marker between them.
        first.writeToParcel(dest,flags)
        second.writeToParcel(dest,flags)
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<UgcComponentDoubleItemModel> {
            override fun createFromParcel(parcel: Parcel): UgcComponentDoubleItemModel {
                // Kotlin evaluates arguments left to right, so the first call consumes the first
                // record and the second call consumes the next one.
                return UgcComponentDoubleItemModel (UgcComponentItemModel.CREATOR.createFromParcel(parcel),
                    UgcComponentItemModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<UgcComponentDoubleItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
