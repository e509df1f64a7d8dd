/*
 * Gson maps one product entry of a wishlist response into this class, matching each property to
 * its SerializedName key. Only productId, skuId and title are public; the rest stay private. JSON
 * image fills imageUrl, and asafProperties nests an ASAFPropertiesDTO.
 */
package com.renlelio.android.wishlist_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field except productCode is nullable, and none has a default, so Gson may construct
 * instances without the Kotlin constructor.
 */
data class ProductWishlistDTO(
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("skuId")
    val skuId: String?,
    @SerializedName("image")
    private val imageUrl: String?,
    @SerializedName("price")
    private val price: String?,
    @SerializedName("productCode")
    private val productCode: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("includedServices")
    private val includedServices: List<String>?,
    @SerializedName("stockAvailability")
    private val stockAvailability: Long?,
    @SerializedName("isInStoreOnly")
    private val isInStoreOnly: Boolean?,
    @SerializedName("productType")
    private val productType: String?,
    @SerializedName("quantityWanted")
    private val quantityWanted: Int?,
    @SerializedName("quantityPurchased")
    private val quantityPurchased: Int?,
    @SerializedName("emailMeWhenAvailable")
    private val emailMeWhenAvailable: Boolean?,
    @SerializedName("displaySpecialOffer")
    private val displaySpecialOffer: String?,
    @SerializedName("releaseDateTimestamp")
    private val releaseDateTimestamp: Long?,
    @SerializedName("asafProperties")
    private val asafProperties: ASAFPropertiesDTO?,
    @SerializedName("itemState")
    private val itemState: String?
)
