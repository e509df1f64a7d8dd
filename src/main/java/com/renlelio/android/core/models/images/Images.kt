/*
 * Groups named Image entries that Gson fills from JSON, each under the key given in its
 * SerializedName annotation. Any entry left unset holds an Image whose two strings are empty.
 */
package com.renlelio.android.core.models.images

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. Several
 * JSON keys differ from the property names, such as imgJoinMyJLCarousel1 filling
 * imgTeldaRiaCarousel1, so renaming a property leaves its key unchanged.
 */
data class Images(
        @SerializedName("bgInStore") val bgInStoreImage: Image = Image(),
        @SerializedName("bgBannerGiftCard") val bgBannerGiftCard: Image = Image(),
        @SerializedName("bgMemberWeekTablet") val bgMemberWeekTablet: Image = Image(),
        @SerializedName("imgTeldaRia") val imgTeldaRia: Image = Image(),
        @SerializedName("imgBeautyCycle") val imgBeautyCycle: Image = Image(),
        @SerializedName("imgFashionCycle") val imgFashionCycle: Image = Image(),
        @SerializedName("imgValriNoInfo") val imgValriNoInfo: Image = Image(),
        @SerializedName("imgValriNoBabyAndKids") val imgValriNoBabyAndKids: Image = Image(),
        @SerializedName("imgJoinMyJLCarousel1") val imgTeldaRiaCarousel1: Image = Image(),
        @SerializedName("imgJoinMyJLCarousel2") val imgTeldaRiaCarousel2: Image = Image(),
        @SerializedName("imgJoinMyJLCarousel3") val imgTeldaRiaCarousel3: Image = Image(),
        @SerializedName("imgMinoMexBanner") val imgMinoMexBanner: Image = Image(),
        @SerializedName("imgMinoMexBackground") val imgMinoMexBackground: Image = Image()
)
