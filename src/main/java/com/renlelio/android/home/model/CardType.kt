package com.renlelio.android.home.model

import com.google.gson.annotations.JsonAdapter

import com.renlelio.android.core.adapter.EnumByValueAdapter

import app.core.values.StringValued

/**
 * The value strings can differ from constant names, e.g. "campaignCarousel" for
 * CAMPAIGN_CAROUSEL_BANNER; value is what StringValued exposes.
 */
@JsonAdapter(EnumByValueAdapter::class)
enum class CardType(override val value: String) : StringValued {
    SIMPLE_BANNER("simpleBanner"),
    BASIC_HERO_BANNER("basicHeroBanner"),
    CAMPAIGN_CAROUSEL_BANNER("campaignCarousel"),
    DEPARTMENTS("departments"),
    TITLES_HEADER_LIST("titlesHeaderList"),
    JOIN_MYJL("teldaRia"),
    SIDE_TITLE_LIST("sideTitleList"),
    SIDE_TITLE_IMAGE_LIST("sideTitleHeaderImageList")
}
