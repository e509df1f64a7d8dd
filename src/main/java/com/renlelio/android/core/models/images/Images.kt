package com.renlelio.android.core.models.images

import com.google.gson.annotations.SerializedName as JsonField

data class Images(
        @JsonField("bgInStore") val bgInStoreImage: Image = Image(),
        @JsonField("bgBannerGiftCard") val bgBannerGiftCard: Image = Image(),
        @JsonField("bgMemberWeekTablet") val bgMemberWeekTablet: Image = Image(),
        @JsonField("imgTeldaRia") val imgTeldaRia: Image = Image(),
        @JsonField("imgBeautyCycle") val imgBeautyCycle: Image = Image(),
        @JsonField("imgFashionCycle") val imgFashionCycle: Image = Image(),
        @JsonField("imgValriNoInfo") val imgValriNoInfo: Image = Image(),
        @JsonField("imgValriNoBabyAndKids") val imgValriNoBabyAndKids: Image = Image(),
        @JsonField("imgJoinMyJLCarousel1") val imgTeldaRiaCarousel1: Image = Image(),
        @JsonField("imgJoinMyJLCarousel2") val imgTeldaRiaCarousel2: Image = Image(),
        @JsonField("imgJoinMyJLCarousel3") val imgTeldaRiaCarousel3: Image = Image(),
        @JsonField("imgMinoMexBanner") val imgMinoMexBanner: Image = Image(),
        @JsonField("imgMinoMexBackground") val imgMinoMexBackground: Image = Image()
)
