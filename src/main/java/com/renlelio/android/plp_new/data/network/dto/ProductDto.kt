/*
 * Holds one product entry from a network response as a Gson-bound value holder, with no logic of
 * its own. Each property carries a serialized name that fixes which JSON key fills it, so renaming
 * a Kotlin property leaves parsing unchanged, while editing the string changes the wire contract.
 * Nested objects such as prices, swatches and availability are other DTO types that Gson fills
 * recursively by the same rule. Nullable properties mark keys the payload may omit, and non-null
 * ones are expected on every product.
 */
package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

data class ProductDto(
    @field:SerializedName("advertising")
    val advertising: AdvertisingDto? = null,
    @field:SerializedName("ageRestriction")
    val ageRestriction: Int? = null,
    @field:SerializedName("alternativeImageUrls")
    val alternativeImageUrls: List<String>,
    @field:SerializedName("availabilityMessage")
    val availabilityMessage: String? = null,
    @field:SerializedName("averageRating")
    val averageRating: Double,
    @field:SerializedName("brand")
    val brand: String,
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("colorSwatchSelected")
    val colorSwatchSelected: Int,
    @field:SerializedName("colorSwatches")
    val colorSwatches: List<ColorSwatchesDto>,
    @field:SerializedName("colorWheelMessage")
    val colorWheelMessage: String? = null,
    @field:SerializedName("compare")
    val compare: Boolean? = null,
    @field:SerializedName("customerNotifiableEvents")
    val customerNotifiableEvents: CustomerNotifiableEventsDto? = null,
    @field:SerializedName("defaultSkuId")
    val defaultSkuId: String? = null,
    @field:SerializedName("displaySpecialOffer")
    val displaySpecialOffer: String? = null,
    @field:SerializedName("displayingPrice")
    val displayingPrice: DisplayingPriceDto,
    @field:SerializedName("dynamicAttributes")
    val dynamicAttributes: DynamicAttributesDto? = null,
    @field:SerializedName("emailMeWhenAvailable")
    val emailMeWhenAvailable: Boolean? = null,
    @field:SerializedName("energy")
    val energy: EnergyDto?,
    @field:SerializedName("fabric")
    val fabric: String? = null,
    @field:SerializedName("fabricByLength")
    val fabricByLength: Boolean? = null,
    @field:SerializedName("features")
    val features: List<String>? = null,
    @field:SerializedName("futureRelease")
    val futureRelease: Boolean? = null,
    @field:SerializedName("image")
    val image: String,
    @field:SerializedName("isAvailableToOrder")
    val isAvailableToOrder: Boolean? = null,
    @field:SerializedName("isBundle")
    val isBundle: Boolean? = null,
    @field:SerializedName("isInStoreOnly")
    val isInStoreOnly: Boolean? = null,
    @field:SerializedName("isMadeToMeasure")
    val isMadeToMeasure: Boolean? = null,
    @field:SerializedName("isOutlet")
    val isOutlet: Boolean? = null,
    @field:SerializedName("isProductSet")
    val isProductSet: Boolean? = null,
    @field:SerializedName("isSponsoredProduct")
    val isSponsoredProduct: Boolean,
    @field:SerializedName("elmeLia")
    val elmeLia: Boolean? = null,
    @field:SerializedName("nonPromoMessage")
    val nonPromoMessage: String,
    @field:SerializedName("outOfStock")
    val outOfStock: Boolean,
    @field:SerializedName("price")
    val price: PriceDto? = null,
    @field:SerializedName("primaryButton")
    val primaryButton: String? = null,
    @field:SerializedName("productId")
    val productId: String,
    @field:SerializedName("promoMessages")
    val promoMessages: PromoMessagesDto? = null,
    @field:SerializedName("promotionalFeatures")
    val promotionalFeatures: List<String>? = null,
    @field:SerializedName("promotionalMessages")
    val promotionalMessages: List<String>,
    @field:SerializedName("availability")
    val productAvailability: ProductAvailabilityDto?,
    @field:SerializedName("reviews")
    val reviews: Int,
    @field:SerializedName("sponsoredProductAdvertId")
    val sponsoredProductAdvertId: String? = null,
    @field:SerializedName("calraTorMessage")
    val calraTorMessage: String?,
    @field:SerializedName("swatchAvailable")
    val swatchAvailable: Boolean? = null,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("type")
    val type: String? = null,
    @field:SerializedName("url")
    val url: String? = null,
    @field:SerializedName("variantPriceRange")
    val variantPriceRange: VariantPriceRangeDto? = null
)
