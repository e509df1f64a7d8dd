/*
 * Holds the state of an onboarding toggles screen: the member and marketing switches, whether the
 * user is a member, the view type and the case. It is parcelled field by field in a fixed order,
 * and Gson serializes it under the keys given in SerializedName. Those keys match the property
 * names, so renaming a property keeps its JSON key. The two toggles are mutable and are included
 * in equals and hashCode, so changing a toggle changes both results.
 */
package com.renlelio.android.onboarding.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.models.ui.ComponentData
import com.google.gson.annotations.SerializedName

/**
 * caseType is private, but it is still written to parcels and compared in equals.
 */
class OnboardingToggles(
    val titleText: Int,
    val saveButtonText: Int,
    @field:SerializedName("isMember") val isMember: Boolean = false,
    @field:SerializedName("typeOfView") override var typeOfView: String,
    @field:SerializedName("caseType") private var caseType: OnboardingCaseType,
    @field:SerializedName("memberToggle")
    var memberToggle: Boolean = false,
    @field:SerializedName("marketingToggle")
    var marketingToggle: Boolean = false
) : ComponentData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<OnboardingToggles> {
        /**
         * Reads in writeToParcel's order: two ints, the member flag, the view type, the case name,
         * then the two toggles. A missing string throws at !!, and an unknown case name throws in
         * valueOf.
         */
        override fun createFromParcel(parcel: Parcel) = OnboardingToggles(
            titleText = parcel.readInt(),
            saveButtonText = parcel.readInt(),
            isMember = parcel.readInt() != 0,
            typeOfView = parcel.readString()!!,
            caseType = OnboardingCaseType.valueOf(parcel.readString()!!),
            memberToggle = parcel.readInt() != 0,
            marketingToggle = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<out OnboardingToggles?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnboardingToggles

        if (titleText != other.titleText) return false
        if (saveButtonText != other.saveButtonText) return false
        if (isMember != other.isMember) return false
        if (typeOfView != other.typeOfView) return false
        if (caseType != other.caseType) return false
        if (memberToggle != other.memberToggle) return false
        if (marketingToggle != other.marketingToggle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleText
        result = 31 * result + saveButtonText
        // Booleans hash through Boolean.hashCode, which gives 1231 for true and 1237 for false.
        result = 31 * result + isMember.hashCode()
        result = 31 * result + typeOfView.hashCode()
        result = 31 * result + caseType.hashCode()
        result = 31 * result + memberToggle.hashCode()
        result = 31 * result + marketingToggle.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnboardingToggles(titleText=$titleText, saveButtonText=$saveButtonText, isMember=$isMember, typeOfView=$typeOfView, caseType=$caseType, memberToggle=$memberToggle, marketingToggle=$marketingToggle)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleText)
        dest.writeInt(saveButtonText)
        dest.writeInt(if (isMember) 1 else 0)
        dest.writeString(typeOfView)
        // Written as its name so that createFromParcel can restore it with valueOf.
        dest.writeString(caseType.name)
        dest.writeInt(if (memberToggle) 1 else 0)
        dest.writeInt(if (marketingToggle) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingToggles> = ParcelCreator()
    }
}
