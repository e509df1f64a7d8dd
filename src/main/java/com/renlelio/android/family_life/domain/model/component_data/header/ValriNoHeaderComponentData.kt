/*
 * Carries header settings for Gson and Parcelable use: three integer ids for the title, text and
 * button label, two flags and a view-type string. Parcel has no boolean slot here, so
 * writeToParcel stores each flag as 1 or 0, and createFromParcel treats any nonzero int as true.
 * Reading follows the write order exactly: three ids, the prompt flag, the centering flag, then
 * the string.
 */
package com.renlelio.android.family_life.domain.model.component_data.header

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.renlelio.android.core.models.ui.ComponentData

data class ValriNoHeaderComponentData constructor(
    @field:SerializedName("titleResId") val titleResId: Int,
    @field:SerializedName("textResId") val textResId: Int,
    @field:SerializedName("btnTextResId") val btnTextResId: Int,
    @field:SerializedName("isMarketingPreferencesPromptVisible") val isMarketingPreferencesPromptVisible: Boolean,
    @field:SerializedName("isCentered") val isCentered: Boolean = false,
    @field:SerializedName("typeOfView") override var typeOfView: String
) : ComponentData(), Parcelable {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleResId)
        dest.writeInt(textResId)
        dest.writeInt(btnTextResId)
        dest.writeInt(if (isMarketingPreferencesPromptVisible) 1 else 0)
        dest.writeInt(if (isCentered) 1 else 0)
        dest.writeString(typeOfView)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValriNoHeaderComponentData> = HeaderComponentDataCreator()
    }

    class HeaderComponentDataCreator : Parcelable.Creator<ValriNoHeaderComponentData> {

        override fun createFromParcel(parcel: Parcel): ValriNoHeaderComponentData {
            return ValriNoHeaderComponentData(
                titleResId = parcel.readInt(),
                textResId = parcel.readInt(),
                btnTextResId = parcel.readInt(),
                isMarketingPreferencesPromptVisible = parcel.readInt() != 0,
                isCentered = parcel.readInt() != 0,
                typeOfView = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ValriNoHeaderComponentData?> {
            return arrayOfNulls(size)
        }
    }
}
