/*
 * Describes one facet with its name, dimension name, type and a list of FacetDetails. The
 * SerializedName annotations give the JSON keys that Gson maps onto these fields. writeToParcel
 * and CREATOR share a custom layout for the nullable list, so a null list and an empty list stay
 * distinct after a round trip.
 */
package com.renlelio.android.product_common.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Facet(
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("dimensionName")
        var dimensionName: String? = "",
        @SerializedName("type")
        var type: String? = "",
        @SerializedName("details")
        var details: List<FacetDetails>? = listOf()
) : Parcelable {

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(name)
        dest.writeString(dimensionName)
        dest.writeString(type)

        // A leading 0/1 marks whether the list is null
        val details = this.details
        // For two details the parcel gets 1, then 2, then each detail's own fields; an empty list
        // gives 1 followed by 0.
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Facet> {

            override fun createFromParcel(parcel: Parcel): Facet {

                return Facet(
                        name          = parcel.readString(),
                        dimensionName = parcel.readString(),
                        type          = parcel.readString(),

                        // List<FacetDetails>
                        details       = if (parcel.readInt() == 0) {
                            null
                        } else {
                            // After a flag of 1, the count is read and exactly that many details
                            // are built with FacetDetails.CREATOR, consuming the parcel in the
                            // order writeToParcel produced them.
                            val size = parcel.readInt()
                            val list = ArrayList<FacetDetails>(size)
                            repeat(size) {
                                list.add(FacetDetails.CREATOR.createFromParcel(parcel))
                            }
                            list
                        })
            }

            override fun newArray(size: Int): Array<Facet?> {

                return arrayOfNulls(size)
            }
        }
    }
}
