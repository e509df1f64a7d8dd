package com.renlelio.android.pdp.domain.model.component_data.fennoTia

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController
import com.google.gson.annotations.SerializedName

/**
 * The variants list uses the same type VariantController is parameterised with,
 * FennoTiaVariant.
 */
data class FennoTia(
    @field:SerializedName("variants")
    val variants: List<FennoTiaVariant>,
    @field:SerializedName("dataType")
    override val dataType: String,
    @field:SerializedName("viewType")
    override val viewType: String
) : VariantController<FennoTiaVariant>(), LayoutItem
