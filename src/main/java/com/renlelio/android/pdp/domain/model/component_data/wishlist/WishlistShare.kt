package com.renlelio.android.pdp.domain.model.component_data.wishlist

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Wishlist share component data
 * @param productId the product id
 * @param productTitle the product title
 * @param dataType the data type
 * @param viewType the viewType
 */
data class WishlistShare(
    @JsonField("productId") val productId: String,
    @JsonField("productTitle") val productTitle: String,
    @JsonField("dataType") override val dataType: String,
    @JsonField("viewType") override val viewType: String
) : LayoutItem
