/*
 * Describes a Christmas banner item: its visibility, title, text lines, colour, optional voucher
 * and banner type. It implements Parcelable, and the private Parcel constructor rebuilds the item
 * by position from exactly what writeToParcel writes, so the two must change together.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.BannerType
import app.ui.stub.ViewTypes

data class ChristmasBannerModel(
    override val type: String = "CHRISTMAS_BANNER",
    override val adapterItemId: String = type,
    var isBannerVisible: Boolean,
    val titleBanner: String = "",
    val isMyJLMember: Boolean = false,
    val contentBanner: List<String>? = null,
    val backgroundColor: Int,
    val voucher: Voucher? = null,
    val bannerType: BannerType,
    val lewisBearIsVisible: Boolean = false,
) : ViewTypes(true), Parcelable {

    /**
     * Reads fields by position in writeToParcel's order; booleans come back from ints, where any
     * non-zero value is true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readParcelable(ChristmasBannerModel::class.java.classLoader),
        BannerType.valueOf(
            parcel.readString()!!
        ),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(adapterItemId)
        parcel.writeInt(if (isBannerVisible) 1 else 0)
        parcel.writeString(titleBanner)
        parcel.writeInt(if (isMyJLMember) 1 else 0)
        // A null list is written as a marker that createStringArrayList reads back as null.
        parcel.writeStringList(contentBanner)
        parcel.writeInt(backgroundColor)
        parcel.writeParcelable(voucher, flags)
        // Stored by name; valueOf throws if the name matches no BannerType constant, so renaming a
        // constant breaks parcels written earlier.
        parcel.writeString(bannerType.name)
        parcel.writeInt(if (lewisBearIsVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChristmasBannerModel> {
        override fun createFromParcel(parcel: Parcel): ChristmasBannerModel {
            return ChristmasBannerModel(parcel)
        }

        override fun newArray(size: Int): Array<ChristmasBannerModel?> {
            return arrayOfNulls(size)
        }
    }
}
