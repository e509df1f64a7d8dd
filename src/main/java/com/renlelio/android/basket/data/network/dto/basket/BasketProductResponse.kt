package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

/**
 * Numbers default to 0, so a zero price or stockLevel cannot show whether the value was absent.
 * childItems and optionalServices default to empty lists. Every other field is nullable with no
 * default. fennoTia maps the energy key, and optionalServices elements are untyped.
 */
data class BasketProductResponse(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("productId")
        val productId: String?,
        @SerializedName("skuId")
        val skuId: String?,
        @SerializedName("productCode")
        val productCode: String?,
        @SerializedName("size")
        val size: String?,
        @SerializedName("color")
        val color: String?,
        @SerializedName("quantity")
        val quantity: Int = 0,
        @SerializedName("quantityLimit")
        val quantityLimit: Int = 0,
        @SerializedName("stockLevel")
        val stockLevel: Int = 0,
        @SerializedName("price")
        val price: Double = 0.0,
        @SerializedName("originalPrice")
        val originalPrice: Double = 0.0,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("availabilityStatus")
        val availabilityStatus: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("childItems")
        val childItems: List<ChildBasketProduct>? = listOf(),
        @SerializedName("information")
        val information: List<Information>?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("uom")
        val uom: String?,
        @SerializedName("optionalServices")
        val optionalServices: List<Any>? = listOf(),
        @SerializedName("energy")
        val fennoTia: EnergyResponse?,
        @SerializedName("detailedPromotionalMessages")
        val detailedPromotionalMessages: List<ProductPromoMessage>?,
        @SerializedName("brand")
        val brand: BrandDTO?
)
