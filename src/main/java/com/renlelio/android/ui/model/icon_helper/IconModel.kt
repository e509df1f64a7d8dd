/*
 * Carries an icon's resource id, name, category and drawable name across Android components by
 * writing them to a Parcel and rebuilding them through the static CREATOR.
 */
package com.renlelio.android.ui.model.icon_helper

import android.os.Parcel
import android.os.Parcelable

data class IconModel(
    val resId: Int,
    val name: String,
    val category: String,
    val drawableName: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeString(name)
        parcel.writeString(category)
        parcel.writeString(drawableName)
    }

    class Creator : Parcelable.Creator<IconModel> {
        override fun createFromParcel(parcel: Parcel): IconModel {
            // Fields are read in the same order writeToParcel writes them, so both sides must
            // change together; a null string throws here.
            return IconModel(
                resId = parcel.readInt(),
                name = parcel.readString()!!,
                category = parcel.readString()!!,
                drawableName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IconModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconModel> = Creator()
    }
}
