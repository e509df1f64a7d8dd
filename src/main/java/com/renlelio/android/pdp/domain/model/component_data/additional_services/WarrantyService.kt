/*
 * Carries a warranty add-on offer, read from JSON by Gson and passed between Android components as
 * a Parcelable. writeToParcel writes the six strings in constructor order, and
 * Creator.createFromParcel reads them back in that same order. Parcel strings carry no field
 * names, so the two lists must change together. The static CREATOR field is what Android looks up
 * to rebuild instances.
 */
package com.renlelio.android.pdp.domain.model.component_data.additional_services

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.renlelio.android.pdp.domain.model.base.Variant

data class WarrantyService(
    @SerializedName("confirmation") val confirmation: String,
    @SerializedName("purchaseDescription") val purchaseDescription: String,
    @SerializedName("policyDetail") val policyDetail: String,
    @SerializedName("skuId") override val skuId: String,
    @SerializedName("price") override val price: String,
    @SerializedName("title") override val title: String
) : Variant, BaseService, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(confirmation)
        dest.writeString(purchaseDescription)
        dest.writeString(policyDetail)
        dest.writeString(skuId)
        dest.writeString(price)
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<WarrantyService> {
        /**
         * Each readString result is asserted non-null with !!, so a parcel holding a null string
         * throws NullPointerException instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): WarrantyService =
            WarrantyService(
                confirmation = parcel.readString()!!,
                purchaseDescription = parcel.readString()!!,
                policyDetail = parcel.readString()!!,
                skuId = parcel.readString()!!,
                price = parcel.readString()!!,
                title = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<WarrantyService?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarrantyService> = Creator()
    }
}
