package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Numbers default to 0, so a zero price or stockLevel cannot show whether the value was absent.
 * childItems and optionalServices default to empty lists. Every other field is nullable with no
 * default. fennoTia maps the energy key, and optionalServices elements are untyped.
 */
data class BasketProductResponse(
        @JsonField("id")
        val id: String?,
        @JsonField("name")
        val name: String?,
        @JsonField("productId")
        val productId: String?,
        @JsonField("skuId")
        val skuId: String?,
        @JsonField("productCode")
        val productCode: String?,
        @JsonField("size")
        val size: String?,
        @JsonField("color")
        val color: String?,
        @JsonField("quantity")
        val quantity: Int = 0,
        @JsonField("quantityLimit")
        val quantityLimit: Int = 0,
        @JsonField("stockLevel")
        val stockLevel: Int = 0,
        @JsonField("price")
        val price: Double = 0.0,
        @JsonField("originalPrice")
        val originalPrice: Double = 0.0,
        @JsonField("imageUrl")
        val imageUrl: String?,
        @JsonField("availabilityStatus")
        val availabilityStatus: String?,
        @JsonField("message")
        val message: String?,
        @JsonField("childItems")
        val childItems: List<ChildBasketProduct>? = listOf(),
        @JsonField("information")
        val information: List<Information>?,
        @JsonField("type")
        val type: String?,
        @JsonField("uom")
        val uom: String?,
        @JsonField("optionalServices")
        val optionalServices: List<Any>? = listOf(),
        @JsonField("energy")
        val fennoTia: EnergyResponse?,
        @JsonField("detailedPromotionalMessages")
        val detailedPromotionalMessages: List<ProductPromoMessage>?,
        @JsonField("brand")
        val brand: BrandDTO?
)
