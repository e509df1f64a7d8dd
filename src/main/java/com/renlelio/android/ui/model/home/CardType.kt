/*
 * Lists the kinds a Card can be, each paired with the string value used through
 * EnumByValueAdapter. Several values differ from their constant names, such as OFFERS with "tiles"
 * and SIDE_TITLE_IMAGE_LIST with "sideTitleHeaderImageList".
 */
package com.renlelio.android.ui.model.home

import com.google.gson.annotations.JsonAdapter
import com.renlelio.android.core.adapter.EnumByValueAdapter
import app.core.values.StringValued

@JsonAdapter(EnumByValueAdapter::class)
enum class CardType(override val value: String): StringValued {
    SIMPLE_BANNER("simpleBanner"),
    BASIC_HERO_BANNER("basicHeroBanner"),
    CAMPAIGN_CAROUSEL_BANNER("campaignCarousel"),
    DEPARTMENTS("departments"),
    TITLES_HEADER_LIST("titlesHeaderList"),
    SIDE_TITLE_LIST("sideTitleList"),
    SIDE_TITLE_IMAGE_LIST("sideTitleHeaderImageList"),
    OFFERS("tiles"),
    UGC_COMPONENT("ugc"),
    SIMPLE_LOYALTY_BANNER("simpleLoyaltyBanner"),
    LOYALTY_CARD("loyaltyCard"),
    SIMPLE_BANNER_TWO("simpleBanner2"),
    LOYALTY_BANNER("loyaltyBanner")

}
