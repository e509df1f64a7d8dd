/*
 * Holds the resource ids, icon, view type and case of an onboarding prompt, and lets Android pass
 * it between components as a Parcelable. writeToParcel and ParcelCreator.createFromParcel must
 * write and read the fields in the same order and encoding, because a Parcel carries no field
 * names. equals, hashCode and toString cover every primary-constructor property, which gives the
 * class value semantics like a data class.
 */
package com.renlelio.android.onboarding.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.models.ui.ComponentData

/**
 * The secondary constructor leaves tintIcon at its default of true, so only this primary form can
 * turn tinting off.
 */
class OnboardingInitial(
    val titleText: Int,
    val bodyText: Int,
    val positiveButtonText: Int,
    val negativeButtonText: Int,
    val icon: Int?,
    val tintIcon: Boolean = true,
    override var typeOfView: String,
    val isToTrackNegativeClick: Boolean = false,
    val caseType: OnboardingCaseType
) : ComponentData(), Parcelable {

    /**
     * The form [com.renlelio.android.onboarding.domain.use_case.OnboardingDialogDataUseCase] builds:
     * the secondary (negative) button's click is tracked as a rejection when [showMessageOnSecondary].
     */
    constructor(
        titleResId: Int,
        bodyResId: Int,
        primaryButtonTextResId: Int,
        secondaryButtonTextResId: Int,
        imageResId: Int?,
        viewType: String,
        showMessageOnSecondary: Boolean,
        onboardingCaseType: OnboardingCaseType
    ) : this(
        titleText = titleResId,
        bodyText = bodyResId,
        positiveButtonText = primaryButtonTextResId,
        negativeButtonText = secondaryButtonTextResId,
        icon = imageResId,
        typeOfView = viewType,
        isToTrackNegativeClick = showMessageOnSecondary,
        caseType = onboardingCaseType
    )

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<OnboardingInitial> {
        /**
         * Reads the fields in the order writeToParcel wrote them. A null string throws at !!, and
         * an unknown case name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = OnboardingInitial(
            titleText = parcel.readInt(),
            bodyText = parcel.readInt(),
            positiveButtonText = parcel.readInt(),
            negativeButtonText = parcel.readInt(),
            icon = if (parcel.readInt() == 0) null else parcel.readInt(),
            tintIcon = parcel.readInt() != 0,
            typeOfView = parcel.readString()!!,
            isToTrackNegativeClick = parcel.readInt() != 0,
            caseType = OnboardingCaseType.valueOf(parcel.readString()!!)
        )

        /**
         * Returns a null-filled array of the requested size for typed-array reads.
         */
        override fun newArray(size: Int): Array<out OnboardingInitial?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnboardingInitial

        if (titleText != other.titleText) return false
        if (bodyText != other.bodyText) return false
        if (positiveButtonText != other.positiveButtonText) return false
        if (negativeButtonText != other.negativeButtonText) return false
        if (icon != other.icon) return false
        if (tintIcon != other.tintIcon) return false
        if (typeOfView != other.typeOfView) return false
        if (isToTrackNegativeClick != other.isToTrackNegativeClick) return false
        if (caseType != other.caseType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleText
        result = 31 * result + bodyText
        result = 31 * result + positiveButtonText
        result = 31 * result + negativeButtonText
        // Uses Kotlin's nullable hashCode, so a null icon contributes 0 instead of throwing.
        result = 31 * result + icon.hashCode()
        result = 31 * result + tintIcon.hashCode()
        result = 31 * result + typeOfView.hashCode()
        result = 31 * result + isToTrackNegativeClick.hashCode()
        result = 31 * result + caseType.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnboardingInitial(titleText=$titleText, bodyText=$bodyText, positiveButtonText=$positiveButtonText, negativeButtonText=$negativeButtonText, icon=$icon, tintIcon=$tintIcon, typeOfView=$typeOfView, isToTrackNegativeClick=$isToTrackNegativeClick, caseType=$caseType)"
    }

    /**
     * Booleans are written as 1 or 0 and the case as its name. Reordering the enum constants
     * therefore keeps parcels readable, but renaming one makes valueOf fail on parcels written
     * with the old name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleText)
        dest.writeInt(bodyText)
        dest.writeInt(positiveButtonText)
        dest.writeInt(negativeButtonText)
        // Writes a presence flag before the icon: null gives the single int 0, and an icon of 5
        // gives 1 then 5. createFromParcel checks this flag before reading the value.
        icon?.let { i ->
            dest.writeInt(1)
            dest.writeInt(i)
        } ?: dest.writeInt(0)
        dest.writeInt(if (tintIcon) 1 else 0)
        dest.writeString(typeOfView)
        dest.writeInt(if (isToTrackNegativeClick) 1 else 0)
        dest.writeString(caseType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingInitial> = ParcelCreator()
    }
}
