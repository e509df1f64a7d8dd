/*
 * Holds an integer text value, an integer top margin and a view-type string, and makes them
 * Parcelable. The parcel layout is int, int, string, and the nested creator reads them back in
 * that order.
 */
package com.renlelio.android.family_life.domain.model.component_data.text

import android.os.Parcel
import android.os.Parcelable

import com.renlelio.android.core.models.ui.ComponentData

data class ValriNoTextComponentData constructor(
    val text: Int,
    val marginTop: Int,
    override var typeOfView: String
) : ComponentData(), Parcelable {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(text)
        dest.writeInt(marginTop)
        dest.writeString(typeOfView)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValriNoTextComponentData> = TextComponentDataCreator()
    }

    class TextComponentDataCreator : Parcelable.Creator<ValriNoTextComponentData> {

        override fun createFromParcel(parcel: Parcel): ValriNoTextComponentData {
            return ValriNoTextComponentData(
                text = parcel.readInt(),
                marginTop = parcel.readInt(),
                typeOfView = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ValriNoTextComponentData?> {
            return arrayOfNulls(size)
        }
    }
}
