package com.renlelio.android.pdp.domain.model.component_data.information_type

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Each openingHours entry stays a raw string-to-string map, so the keys inside it are neither
 * named nor checked by this model.
 */
data class DisposalService(
    @JsonField("modalTitle")
    val modalTitle: String,
    @JsonField("openingHours")
    val openingHours: List<Map<String, String>>,
    @JsonField("dataType")
    override val dataType: String,
    @JsonField("viewType")
    override val viewType: String,
    @JsonField("line1")
    override val line1: String,
    @JsonField("line2")
    override val line2: String,
) : LayoutItem, InformationType
