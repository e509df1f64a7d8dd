/*
 * Seven-letter rating scale A to G implementing Rating, with one drawable per letter, A as minimum
 * and G as maximum, parcelled by constant name.
 */
package com.renlelio.android.sharedui.product.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.models.fennoTia.Rating

enum class RatingValue(val value: String) : Rating, Parcelable {
    A("A"),
    B("B"),
    C("C"),
    D("D"),
    E("E"),
    F("F"),
    G("G");

    override fun getArrowDrawable(): Int {
        return when (this) {
            A -> R.drawable.ic_energy_rating_a
            B -> R.drawable.ic_energy_rating_b
            C -> R.drawable.ic_energy_rating_c
            D -> R.drawable.ic_energy_rating_d
            E -> R.drawable.ic_energy_rating_e
            F -> R.drawable.ic_energy_rating_f
            G -> R.drawable.ic_energy_rating_g
        }
    }

    override fun getCurrentValue(): String = value

    override fun getMinValue(): String = A.value

    override fun getMaxValue(): String = G.value

    override fun describeContents() = 0

    /**
     * Name and value are equal here, but the name is what valueOf in createFromParcel matches.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<RatingValue> {
        override fun createFromParcel(parcel: Parcel): RatingValue {
            // A null string fails on !!, and an unknown name makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RatingValue?> = arrayOfNulls(size)
    }
}
