package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

data class ProductDto(
    @field:JsonField("advertising")
    val advertising: AdvertisingDto? = null,
    @field:JsonField("ageRestriction")
    val ageRestriction: Int? = null,
    @field:JsonField("alternativeImageUrls")
    val alternativeImageUrls: List<String>,
    @field:JsonField("availabilityMessage")
    val availabilityMessage: String? = null,
    @field:JsonField("averageRating")
    val averageRating: Double,
    @field:JsonField("brand")
    val brand: String,
    @field:JsonField("code")
    val code: String,
    @field:JsonField("colorSwatchSelected")
    val colorSwatchSelected: Int,
    @field:JsonField("colorSwatches")
    val colorSwatches: List<ColorSwatchesDto>,
    @field:JsonField("colorWheelMessage")
    val colorWheelMessage: String? = null,
    @field:JsonField("compare")
    val compare: Boolean? = null,
    @field:JsonField("customerNotifiableEvents")
    val customerNotifiableEvents: CustomerNotifiableEventsDto? = null,
    @field:JsonField("defaultSkuId")
    val defaultSkuId: String? = null,
    @field:JsonField("displaySpecialOffer")
    val displaySpecialOffer: String? = null,
    @field:JsonField("displayingPrice")
    val displayingPrice: DisplayingPriceDto,
    @field:JsonField("dynamicAttributes")
    val dynamicAttributes: DynamicAttributesDto? = null,
    @field:JsonField("emailMeWhenAvailable")
    val emailMeWhenAvailable: Boolean? = null,
    @field:JsonField("energy")
    val energy: EnergyDto?,
    @field:JsonField("fabric")
    val fabric: String? = null,
    @field:JsonField("fabricByLength")
    val fabricByLength: Boolean? = null,
    @field:JsonField("features")
    val features: List<String>? = null,
    @field:JsonField("futureRelease")
    val futureRelease: Boolean? = null,
    @field:JsonField("image")
    val image: String,
    @field:JsonField("isAvailableToOrder")
    val isAvailableToOrder: Boolean? = null,
    @field:JsonField("isBundle")
    val isBundle: Boolean? = null,
    @field:JsonField("isInStoreOnly")
    val isInStoreOnly: Boolean? = null,
    @field:JsonField("isMadeToMeasure")
    val isMadeToMeasure: Boolean? = null,
    @field:JsonField("isOutlet")
    val isOutlet: Boolean? = null,
    @field:JsonField("isProductSet")
    val isProductSet: Boolean? = null,
    @field:JsonField("isSponsoredProduct")
    val isSponsoredProduct: Boolean,
    @field:JsonField("elmeLia")
    val elmeLia: Boolean? = null,
    @field:JsonField("nonPromoMessage")
    val nonPromoMessage: String,
    @field:JsonField("outOfStock")
    val outOfStock: Boolean,
    @field:JsonField("price")
    val price: PriceDto? = null,
    @field:JsonField("primaryButton")
    val primaryButton: String? = null,
    @field:JsonField("productId")
    val productId: String,
    @field:JsonField("promoMessages")
    val promoMessages: PromoMessagesDto? = null,
    @field:JsonField("promotionalFeatures")
    val promotionalFeatures: List<String>? = null,
    @field:JsonField("promotionalMessages")
    val promotionalMessages: List<String>,
    @field:JsonField("availability")
    val productAvailability: ProductAvailabilityDto?,
    @field:JsonField("reviews")
    val reviews: Int,
    @field:JsonField("sponsoredProductAdvertId")
    val sponsoredProductAdvertId: String? = null,
    @field:JsonField("calraTorMessage")
    val calraTorMessage: String?,
    @field:JsonField("swatchAvailable")
    val swatchAvailable: Boolean? = null,
    @field:JsonField("title")
    val title: String,
    @field:JsonField("type")
    val type: String? = null,
    @field:JsonField("url")
    val url: String? = null,
    @field:JsonField("variantPriceRange")
    val variantPriceRange: VariantPriceRangeDto? = null
)
