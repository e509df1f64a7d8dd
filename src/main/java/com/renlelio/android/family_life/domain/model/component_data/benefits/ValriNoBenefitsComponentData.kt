/*
 * Component data that holds a list of benefit items and a view type string, and writes itself to a
 * Parcel by hand. writeToParcel writes the item count, then each item, then the type string.
 * CREATOR reads them back in exactly that order, so both sides must change together.
 */
package com.renlelio.android.family_life.domain.model.component_data.benefits

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.renlelio.android.core.models.ui.ComponentData
import com.renlelio.android.family_life.presentation.model.BenefitItem
import kotlinx.parcelize.parcelableCreator

data class ValriNoBenefitsComponentData(
    @SerializedName("benefitsList") val benefitsList: List<BenefitItem>,
    @SerializedName("typeOfView") override var typeOfView: String
) : ComponentData(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // List is written as its size followed by each item
        dest.writeInt(benefitsList.size)
        for (item in benefitsList) {
            // Each item writes its own fields straight after the count, with no per-item marker,
            // so the read side must take the same number of bytes.
            item.writeToParcel(dest, flags)
        }
        dest.writeString(typeOfView)
    }

    companion object CREATOR : Parcelable.Creator<ValriNoBenefitsComponentData> {
        override fun createFromParcel(parcel: Parcel): ValriNoBenefitsComponentData {
            val size = parcel.readInt()
            // The count read first sets the capacity and the number of loop passes; for example, a
            // count of 3 means three items are read before the type string.
            val list = ArrayList<BenefitItem>(size)
            for (i in 0 until size) {
                // Each item is rebuilt with the parcelize-generated creator, so it must read
                // exactly what BenefitItem.writeToParcel wrote.
                list.add(parcelableCreator<BenefitItem>().createFromParcel(parcel))
            }
            // typeOfView is read last, after every item, and a null string there throws.
            return ValriNoBenefitsComponentData(
                list,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ValriNoBenefitsComponentData?> {
            return arrayOfNulls(size)
        }
    }
}
