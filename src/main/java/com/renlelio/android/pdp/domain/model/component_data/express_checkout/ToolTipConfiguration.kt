/*
 * Carries the title and description text that Gson reads for the express checkout tooltip.
 */
package com.renlelio.android.pdp.domain.model.component_data.express_checkout

import com.google.gson.annotations.SerializedName

data class ToolTipConfiguration(
    @field:SerializedName("description") val description: String,
    @field:SerializedName("title") val title: String
)
