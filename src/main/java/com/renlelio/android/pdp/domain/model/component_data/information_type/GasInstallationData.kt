package com.renlelio.android.pdp.domain.model.component_data.information_type

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * This carries the same LayoutItem and InformationType fields as DisposalService, but has no modal
 * title or opening hours.
 */
data class GasInstallationData(
    @JsonField("dataType")
    override val dataType: String,
    @JsonField("viewType")
    override val viewType: String,
    @JsonField("line1")
    override val line1: String,
    @JsonField("line2")
    override val line2: String
) : LayoutItem, InformationType
