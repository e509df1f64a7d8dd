/*
 * Pairs an optional Unit with an optional PricePerUnit for Gson mapping and Parcelable transport.
 * Each nested object is written behind an int flag, 0 for null and 1 for present, and
 * createFromParcel reads the flags in the same order to rebuild it.
 */
package com.renlelio.android.product_common.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class UnitPriceInfo(@SerializedName("unit") val unit: Unit? = null,
                    @SerializedName("pricePerUnit") val pricePerUnit: PricePerUnit? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitPriceInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // A null field writes only the 0 flag, so the reader must check that flag before it reads
        // any nested fields.
        if (unit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unit.writeToParcel(dest, flags)
        }

        if (pricePerUnit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pricePerUnit.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<UnitPriceInfo> {
        override fun createFromParcel(parcel: Parcel): UnitPriceInfo {
            // Any flag other than 0 counts as present; Unit then reads its two strings, which
            // leaves the parcel at the pricePerUnit flag.
            val unit: Unit? = when (parcel.readInt()) {
                0 -> null
                else -> Unit.CREATOR.createFromParcel(parcel)
            }
            val pricePerUnit: PricePerUnit? = when (parcel.readInt()) {
                0 -> null
                else -> PricePerUnit.CREATOR.createFromParcel(parcel)
            }

            return UnitPriceInfo(unit, pricePerUnit)
        }

        override fun newArray(size: Int) = arrayOfNulls<UnitPriceInfo?>(size)
    }
}
