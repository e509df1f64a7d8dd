/*
 * Letter rating scale from A+++ down to D that implements Rating, mapping each constant to a
 * drawable and parcelling by constant name.
 */
package com.renlelio.android.sharedui.product.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.models.fennoTia.Rating

enum class LegacyRatingValue(val value: String) : Rating, Parcelable {
    A_PLUS_PLUS_PLUS("A+++"),
    A_PLUS_PLUS("A++"),
    A_PLUS("A+"),
    A("A"),
    B("B"),
    C("C"),
    D("D");

    override fun getArrowDrawable(): Int {
        return when (this) {
            A_PLUS_PLUS_PLUS -> R.drawable.ic_a_plus_plus_plus
            A_PLUS_PLUS -> R.drawable.ic_a_plus_plus
            A_PLUS -> R.drawable.ic_a_plus
            A -> R.drawable.ic_a
            B -> R.drawable.ic_b
            C -> R.drawable.ic_c
            D -> R.drawable.ic_d
        }
    }

    override fun getCurrentValue(): String = value

    /**
     * Minimum is the first declared constant, A+++, and maximum the last, D.
     */
    override fun getMinValue(): String = A_PLUS_PLUS_PLUS.value

    override fun getMaxValue(): String = D.value

    override fun describeContents() = 0

    /**
     * Writes the constant name, such as A_PLUS rather than "A+", because createFromParcel restores
     * it with valueOf, which matches names only.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LegacyRatingValue> {
        override fun createFromParcel(parcel: Parcel): LegacyRatingValue {
            // Throws if the parcel holds null or a name that no constant has.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LegacyRatingValue?> = arrayOfNulls(size)
    }
}
