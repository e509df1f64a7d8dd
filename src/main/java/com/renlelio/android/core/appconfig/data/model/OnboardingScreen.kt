package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Onboarding screen defining text, image for it.
 */
data class OnboardingScreen(
    /**
     * Url for the background image.
     */
    @SerializedName("imageUrlBackground")
    val imageUrlBackground: String? = null,
    /**
     * Url for the front image.
     */
    @SerializedName("imageUrlFront")
    val imageUrlFront: String? = null,
    /**
     * Background color.
     */
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    /**
     * Headline for the onboarding screen.
     */
    @SerializedName("headline")
    val headline: String? = null,
    /**
     * Description for the onboarding screen.
     */
    @SerializedName("description")
    val description: String? = null,
    /**
     * Text for the button functioning as an action for this onboarding screen.
     */
    @SerializedName("buttonText")
    val buttonText: String? = null,
    /**
     * Completion button uri.
     */
    @SerializedName("buttonUri")
    val buttonUri: String? = null,
    /**
     * Completion button arguments.
     */
    @SerializedName("buttonArgs")
    val buttonArgs: Bundle? = null,
    /**
     * Flag to display completion button close appearance.
     */
    @SerializedName("buttonRightConner")
    val canClose: Boolean = false
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel exactly, since a Parcel carries no
     * field names and swapped writes silently swap values. canClose is written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(imageUrlBackground)
            writeString(imageUrlFront)
            writeString(backgroundColor)
            writeString(headline)
            writeString(description)
            writeString(buttonText)
            writeString(buttonUri)
            writeBundle(buttonArgs)
            writeInt(if (canClose) 1 else 0)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Static object containing functionality for re-creating an object from a [Parcel].
     */
    companion object {

        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<OnboardingScreen> =
            OnboardingScreenCreator()
    }

    class OnboardingScreenCreator : Parcelable.Creator<OnboardingScreen> {

        /**
         * Reads follow the write order. The class loader lets readBundle restore parcelable values
         * inside buttonArgs, and any non-zero int reads as true.
         */
        override fun createFromParcel(source: Parcel): OnboardingScreen {
            return source.let {
                OnboardingScreen(
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readBundle(OnboardingScreen::class.java.classLoader),
                    it.readInt() != 0,
                )
            }
        }

        /**
         * Slots start null for the caller to fill.
         */
        override fun newArray(size: Int): Array<OnboardingScreen?> {
            return arrayOfNulls(size)
        }
    }
}
