/*
 * Gson maps a JSON return-policy component onto this model: product ID, title, condition text and
 * per-SKU availability entries. It uses Availability as the variant type of the generic
 * VariantController base, and supplies dataType and viewType to satisfy LayoutItem.
 */
package com.renlelio.android.pdp.domain.model.component_data.return_policy_fbl

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * The availability list is nullable, so callers must handle a response with no such list. dataType
 * and viewType are filled from JSON like every other field here.
 */
data class ReturnPolicyFBL(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("condition")
    val condition: String,
    @SerializedName("availability")
    val availability: List<Availability>?,

    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String
) : VariantController<Availability>(), LayoutItem
