package com.renlelio.android.pdp.domain.model.component_data.preorder_information

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both are nullable with defaults, so either message may be omitted or passed as null.
 */
data class PreOrderInformationProduct(
				@JsonField("streetDateMessage") val streetDateMessage: String? = "",
				@JsonField("orderFromMessage") val orderFromMessage: String? = ""
)
