/*
 * Both messages default to empty strings; since every parameter has a default, Gson keeps them for
 * missing keys, but JSON null gives null.
 */
package com.renlelio.android.pdp.domain.model.component_data.preorder_information

import com.google.gson.annotations.SerializedName

data class PreOrderInformationProduct(
				@SerializedName("streetDateMessage") val streetDateMessage: String? = "",
				@SerializedName("orderFromMessage") val orderFromMessage: String? = ""
)
