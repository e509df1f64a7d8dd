package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Size cell that wraps a nullable Size with its length and an optional junior/adult label. The
 * parcel layout is length, then a 0/1 flag for whether a size follows, then the size, then the
 * label. createFromParcel reads in that same order.
 */
data class ProductSizeModel(
    override val length: Int,
    val size: Size?,
    var juniorOrAdult: String? = null
) : CellItemModel(length), Parcelable, Comparable<ProductSizeModel> {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only an availability of exactly "0" counts as unavailable, so a null size or null
     * availability counts as available.
     */
    fun isAvailable(): Boolean {
        return size?.availability != "0"
    }

    /**
     * Every item without a description gets id 0, so such items share one id.
     */
    override val adapterItemId: Int
        get() = size?.description?.hashCode() ?: 0

    val sizeDescription: String get() = size?.description ?: ""
    val sizeAccessibility: String get() =
        size?.let { it.accessibilityDescription } ?: ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(length)
        // The flag lets createFromParcel tell a null size apart from a written one.
        if (size == null) dest.writeInt(0) else {
            dest.writeInt(1)
            size.writeToParcel(dest, flags)
        }
        dest.writeString(juniorOrAdult)
    }

    /**
     * Orders by label alone, putting "Junior" first. Equal labels, or two labels that are not
     * "Junior", compare as 0, so a stable sort keeps their original order.
     */
    override fun compareTo(other: ProductSizeModel): Int {
        return when {
            juniorOrAdult == other.juniorOrAdult -> 0
            juniorOrAdult == "Junior" -> -1
            other.juniorOrAdult == "Junior" -> 1
            else -> 0
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductSizeModel> {
        override fun createFromParcel(parcel: Parcel): ProductSizeModel {
            return ProductSizeModel(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductSizeModel?> {
            return arrayOfNulls(size)
        }
    }
}
