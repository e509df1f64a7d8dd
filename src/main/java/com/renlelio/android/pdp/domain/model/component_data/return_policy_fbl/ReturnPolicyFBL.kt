package com.renlelio.android.pdp.domain.model.component_data.return_policy_fbl

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * Each availability entry pairs a SKU with whether to show the return policy; the list is
 * nullable, so a missing "availability" field is allowed.
 */
data class ReturnPolicyFBL(
    @JsonField("productId")
    val productId: String,
    @JsonField("title")
    val title: String,
    @JsonField("condition")
    val condition: String,
    @JsonField("availability")
    val availability: List<Availability>?,

    @JsonField("dataType")
    override val dataType: String,
    @JsonField("viewType")
    override val viewType: String
) : VariantController<Availability>(), LayoutItem
