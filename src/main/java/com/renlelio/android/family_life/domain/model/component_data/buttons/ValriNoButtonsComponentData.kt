/*
 * Holds the label text and integer style of each of two buttons, plus a view-type string, with
 * Gson JSON field names and Android Parcelable support. writeToParcel writes the five values in
 * constructor order, and the nested creator reads them back in exactly that order. Any field
 * added, removed or reordered must change in both places, or values shift into the wrong
 * properties.
 */
package com.renlelio.android.family_life.domain.model.component_data.buttons

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.renlelio.android.core.models.ui.ComponentData

data class ValriNoButtonsComponentData constructor(
    @field:SerializedName("firstButtonText") val firstButtonText: String,
    @field:SerializedName("firstButtonStyle") val firstButtonStyle: Int,
    @field:SerializedName("secondButtonText") val secondButtonText: String,
    @field:SerializedName("secondButtonStyle") val secondButtonStyle: Int,
    @field:SerializedName("typeOfView") override var typeOfView: String
) : ComponentData(), Parcelable {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstButtonText)
        dest.writeInt(firstButtonStyle)
        dest.writeString(secondButtonText)
        dest.writeInt(secondButtonStyle)
        dest.writeString(typeOfView)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValriNoButtonsComponentData> = ButtonsComponentDataCreator()
    }

    class ButtonsComponentDataCreator : Parcelable.Creator<ValriNoButtonsComponentData> {

        override fun createFromParcel(parcel: Parcel): ValriNoButtonsComponentData {
            // Each !! throws if the parcel yields a null string, since all three String properties
            // are non-null.
            return ValriNoButtonsComponentData(
                firstButtonText = parcel.readString()!!,
                firstButtonStyle = parcel.readInt(),
                secondButtonText = parcel.readString()!!,
                secondButtonStyle = parcel.readInt(),
                typeOfView = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ValriNoButtonsComponentData?> {
            return arrayOfNulls(size)
        }
    }
}
