package com.renlelio.android.pdp.domain.model.component_data.included_services

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Each service is a bare string, and dataType and viewType fulfil LayoutItem from the same-named
 * JSON keys.
 */
data class IncludedServices(
    @JsonField("services")
    val services: List<String>,
    @JsonField("dataType")
    override val dataType: String,
    @JsonField("viewType")
    override val viewType: String
) : LayoutItem
