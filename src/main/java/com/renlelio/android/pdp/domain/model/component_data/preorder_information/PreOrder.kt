package com.renlelio.android.pdp.domain.model.component_data.preorder_information

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are non-null Strings; streetDate stays text here rather than a Date.
 */
data class PreOrder(
				@JsonField("streetDateMessage") val streetDateMessage: String,
				@JsonField("streetDate") val streetDate: String
)
