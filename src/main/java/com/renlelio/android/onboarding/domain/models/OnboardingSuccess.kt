/*
 * Carries the title and body text resources of an onboarding success screen together with its view
 * type, and is parcelled as three fields in a fixed order. typeOfView is also named for Gson
 * through SerializedName. Equality and hashing use all three fields.
 */
package com.renlelio.android.onboarding.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.models.ui.ComponentData
import com.google.gson.annotations.SerializedName

class OnboardingSuccess(
    val titleText: Int,
    val bodyText: Int,
    @field:SerializedName("typeOfView") override var typeOfView: String
) : ComponentData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<OnboardingSuccess> {
        /**
         * Reads the two ints and then the string in write order; a null view type throws at !!.
         */
        override fun createFromParcel(parcel: Parcel) = OnboardingSuccess(
            titleText = parcel.readInt(),
            bodyText = parcel.readInt(),
            typeOfView = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<out OnboardingSuccess?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnboardingSuccess

        if (titleText != other.titleText) return false
        if (bodyText != other.bodyText) return false
        if (typeOfView != other.typeOfView) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleText
        result = 31 * result + bodyText
        result = 31 * result + typeOfView.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnboardingSuccess(titleText=$titleText, bodyText=$bodyText, typeOfView=$typeOfView)"
    }

    /**
     * Any field added here must be read at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleText)
        dest.writeInt(bodyText)
        dest.writeString(typeOfView)
    }

    companion object {
        /**
         * CREATOR must be a static field with exactly this name for Android to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingSuccess> = ParcelCreator()
    }
}
