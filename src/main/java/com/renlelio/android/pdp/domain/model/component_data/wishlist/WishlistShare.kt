package com.renlelio.android.pdp.domain.model.component_data.wishlist

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Wishlist share component data
 * @param productId the product id
 * @param productTitle the product title
 * @param dataType the data type
 * @param viewType the viewType
 */
data class WishlistShare(
    @SerializedName("productId") val productId: String,
    @SerializedName("productTitle") val productTitle: String,
    @SerializedName("dataType") override val dataType: String,
    @SerializedName("viewType") override val viewType: String
) : LayoutItem
