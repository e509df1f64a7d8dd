/*
 * Banner holds one promotional banner's display text, colours, image references, call-to-action
 * settings and ad fields, with each property bound to a JSON key through Gson's SerializedName. It
 * also implements Parcelable so it can travel between Android components. writeToParcel writes
 * every field in constructor order, and Creator.createFromParcel reads them back positionally in
 * that same order. The two lists must stay in step: adding, removing or reordering a field on one
 * side only shifts every later read onto the wrong bytes. ctaFlag and position are written with a
 * leading presence int, so that null survives the round trip.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; a JSON key that
 * is absent keeps its default, while an explicit JSON null still yields null.
 */
data class Banner(
    @field:SerializedName("backgroundColour") val backgroundColour: String? = "",
    @field:SerializedName("backgroundImagePosition") val backgroundImagePosition: String? = "",
    @field:SerializedName("bannerText") val bannerText: String? = "",
    @field:SerializedName("bannerTextColour") val bannerTextColour: String? = "",
    @field:SerializedName("citrusAdId") val citrusAdId: String? = "",
    @field:SerializedName("citrusCampaignName") val citrusCampaignName: String? = "",
    @field:SerializedName("citrusContentStandardId") val citrusContentStandardId: String? = "",
    @field:SerializedName("citrusExpiry") val citrusExpiry: String? = "",
    @field:SerializedName("citrusSlotId") val citrusSlotId: String? = "",
    @field:SerializedName("ctaFlag") val ctaFlag: Boolean? = false,
    @field:SerializedName("ctaLink") val ctaLink: String? = "",
    @field:SerializedName("ctaText") val ctaText: String? = "",
    @field:SerializedName("ctaTextAccessibility") val ctaTextAccessibility: String? = "",
    @field:SerializedName("gtins") val gtins: List<String>? = emptyList(),
    @field:SerializedName("headingText") val headingText: String? = "",
    @field:SerializedName("position") val position: Int? = 0,
    @field:SerializedName("sellerId") val sellerId: String? = "",
    @field:SerializedName("heroImage") val heroImage: String? = "",
    @field:SerializedName("heroImageAltText") val heroImageAltText: String? = "",
    @field:SerializedName("mobileImage") val mobileImage: String? = "",
    @field:SerializedName("tabletImage") val tabletImage: String? = "",
    @field:SerializedName("logoImage") val logoImage: String? = "",
    @field:SerializedName("bannerHeading") val bannerHeading: String? = "",
) : Parcelable {

    // flags is not consulted. writeString accepts null directly, so only the nullable Boolean and
    // Int need the presence marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColour)
        parcel.writeString(backgroundImagePosition)
        parcel.writeString(bannerText)
        parcel.writeString(bannerTextColour)
        parcel.writeString(citrusAdId)
        parcel.writeString(citrusCampaignName)
        parcel.writeString(citrusContentStandardId)
        parcel.writeString(citrusExpiry)
        parcel.writeString(citrusSlotId)
        // Nullable values are preceded by a presence marker: 0 = null, 1 = value follows
        ctaFlag.let{ if(it == null) parcel.writeInt(0) 
            else { parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0) } }
        parcel.writeString(ctaLink)
        parcel.writeString(ctaText)
        parcel.writeString(ctaTextAccessibility)
        // A null list is written with a negative length, which createStringArrayList turns back
        // into null; a non-null list comes back as an ArrayList.
        parcel.writeStringList(gtins)
        parcel.writeString(headingText)
        // For example, position = 5 writes 1 then 5, while null writes only 0, so the reader takes
        // a second int only after seeing a nonzero marker.
        position.let{ if(it == null) parcel.writeInt(0) 
        else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(sellerId)
        parcel.writeString(heroImage)
        parcel.writeString(heroImageAltText)
        parcel.writeString(mobileImage)
        parcel.writeString(tabletImage)
        parcel.writeString(logoImage)
        parcel.writeString(bannerHeading)
    }

    // Zero means no file descriptors are among the parcelled values.
    override fun describeContents(): Int {
        return 0
    }

    // Null fields print as "null", and gtins prints through the list's own toString.
    override fun toString(): String {
        return buildString {
            append("Banner(")
            append("backgroundColour=$backgroundColour, ")
            append("backgroundImagePosition=$backgroundImagePosition, ")
            append("bannerText=$bannerText, ")
            append("bannerTextColour=$bannerTextColour, ")
            append("citrusAdId=$citrusAdId, ")
            append("citrusCampaignName=$citrusCampaignName, ")
            append("citrusContentStandardId=$citrusContentStandardId, ")
            append("citrusExpiry=$citrusExpiry, ")
            append("citrusSlotId=$citrusSlotId, ")
            append("ctaFlag=$ctaFlag, ")
            append("ctaLink=$ctaLink, ")
            append("ctaText=$ctaText, ")
            append("ctaTextAccessibility=$ctaTextAccessibility, ")
            append("gtins=$gtins, ")
            append("headingText=$headingText, ")
            append("position=$position, ")
            append("sellerId=$sellerId, ")
            append("heroImage=$heroImage, ")
            append("heroImageAltText=$heroImageAltText, ")
            append("mobileImage=$mobileImage, ")
            append("tabletImage=$tabletImage, ")
            append("logoImage=$logoImage, ")
            append("bannerHeading=$bannerHeading")
            append(")")
        }
    }

    // Builds the object with positional arguments, so argument order here is the only thing tying
    // each value to its field.
    class Creator : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            // The ctaFlag argument reads its marker first; markers 1 then 0 give false, 1 then 1
            // give true, and a lone 0 gives null. Position works the same way but returns the
            // second int itself.
            return Banner(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(), )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

    // Android locates the creator through a static field named CREATOR, and @JvmField exposes this
    // property as exactly that field on Banner.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Banner> = Creator()
    }
}
