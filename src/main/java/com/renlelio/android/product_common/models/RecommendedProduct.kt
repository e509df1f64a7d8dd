/*
 * Immutable product summary shown as a homepage list item through HomepageModel, carrying price,
 * image, ids, brand and review data.
 */
package com.renlelio.android.product_common.models

import com.renlelio.android.core.models.price.Price
import com.renlelio.android.core.models.ui.HomepageModel

data class RecommendedProduct(
    val price: Price?,
    val imgUrl: String,
    val id: String,
    val title: String,
    val promoMessage: String = "",
    val skuId: String,
    val customEventID: String?,
    val brand: Brand?,
    val averageRating: Double? = null,
    val numberOfReviews: Int,
    override val type: String = "",
    override var adapterItemId: String = "",
) : HomepageModel() {
    /**
     * Mirrors the brand's isAnyDior flag and is false when brand is null.
     */
    val disablePromoColours
        get() = brand?.isAnyDior ?: false
}
