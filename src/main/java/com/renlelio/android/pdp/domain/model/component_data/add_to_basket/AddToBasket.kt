/*
 * Gson-mapped basket component holding per-SKU availability entries, a title, an isFBL flag and
 * optional in-store-only data. The JSON key inStoreOnly is bound to the Kotlin field
 * inStoreAvailability, so both names refer to the same list. That list and inStoreOnlyTitle are
 * nullable.
 */
package com.renlelio.android.pdp.domain.model.component_data.add_to_basket

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

data class AddToBasket(
    @SerializedName("skuAvailability")
    val skuAvailability: List<BasketVariant>,
    @SerializedName("title")
    val title: String,
    @SerializedName("isFBL")
    val isFBL: Boolean,
    @SerializedName("inStoreOnly")
    val inStoreAvailability: List<InStoreAvailability>?,
    @SerializedName("inStoreOnlyTitle")
    val inStoreOnlyTitle: String?,
    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String
) : VariantController<BasketVariant>(), LayoutItem
