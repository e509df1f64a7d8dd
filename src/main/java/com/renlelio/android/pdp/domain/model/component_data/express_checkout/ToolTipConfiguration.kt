package com.renlelio.android.pdp.domain.model.component_data.express_checkout

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are non-null Strings read from keys matching their names.
 */
data class ToolTipConfiguration(
    @field:JsonField("description") val description: String,
    @field:JsonField("title") val title: String
)
