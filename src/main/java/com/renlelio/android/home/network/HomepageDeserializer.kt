/*
 * Picks a concrete homepage card class from each JSON object's "type" string and hands the same
 * element back to Gson to build as that class. Each known CardType value maps to exactly one
 * section or DTO class. An unknown type yields null instead of an exception.
 */
package com.renlelio.android.home.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.renlelio.android.home.model.CampaignBanner
import com.renlelio.android.home.model.DepartmentsSection
import com.renlelio.android.home.model.HeroBanner
import com.renlelio.android.home.model.LoyaltyBannerSection
import com.renlelio.android.home.model.LoyaltyCardDTO
import com.renlelio.android.home.model.OffersSection
import com.renlelio.android.home.model.SideTitleImageSection
import com.renlelio.android.home.model.SideTitleSection
import com.renlelio.android.home.model.SimpleBanner
import com.renlelio.android.home.model.SimpleBannerTwoDTO
import com.renlelio.android.home.model.SimpleLoyaltyBannerSection
import com.renlelio.android.home.model.TitlesHeaderSection
import com.renlelio.android.ugc.data.network.dto.UgcComponentDTO
import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.CardType

import java.lang.reflect.Type

class HomepageDeserializer : JsonDeserializer<Card> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Card? {
        // The element must be an object with a string "type" field: a non-object element makes
        // asJsonObject throw, and a missing field makes the asString call throw.
        val type = json.asJsonObject.get("type").asString

        // Matching is exact and case-sensitive. For example, a type equal to CardType.OFFERS.value
        // selects OffersSection, and any unlisted string gives null.
        val cls: Class<out Card>? = when {
            type == CardType.SIMPLE_BANNER.value -> SimpleBanner::class.java
            type == CardType.BASIC_HERO_BANNER.value -> HeroBanner::class.java
            type == CardType.CAMPAIGN_CAROUSEL_BANNER.value -> CampaignBanner::class.java
            type == CardType.DEPARTMENTS.value -> DepartmentsSection::class.java
            type == CardType.SIDE_TITLE_LIST.value -> SideTitleSection::class.java
            type == CardType.TITLES_HEADER_LIST.value -> TitlesHeaderSection::class.java
            type == CardType.SIDE_TITLE_IMAGE_LIST.value -> SideTitleImageSection::class.java
            type == CardType.OFFERS.value -> OffersSection::class.java
            type == CardType.UGC_COMPONENT.value -> UgcComponentDTO::class.java
            type == CardType.SIMPLE_LOYALTY_BANNER.value -> SimpleLoyaltyBannerSection::class.java
            type == CardType.LOYALTY_CARD.value -> LoyaltyCardDTO::class.java
            type == CardType.LOYALTY_BANNER.value -> LoyaltyBannerSection::class.java
            type == CardType.SIMPLE_BANNER_TWO.value -> SimpleBannerTwoDTO::class.java
            else -> null
        }

        // Passing the concrete class rather than typeOfT makes Gson fill that subclass's own
        // fields. A null cls makes the result null, so a parsed card list can contain nulls for
        // unknown types.
        return cls?.let {
            context.deserialize<Card>(json, cls)
        }
    }
}
