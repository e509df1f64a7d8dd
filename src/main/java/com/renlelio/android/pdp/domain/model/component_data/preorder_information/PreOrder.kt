/*
 * Pre-order street date and its message; unlike FutureAvailability, the date stays a raw String.
 */
package com.renlelio.android.pdp.domain.model.component_data.preorder_information

import com.google.gson.annotations.SerializedName

data class PreOrder(
				@SerializedName("streetDateMessage") val streetDateMessage: String,
				@SerializedName("streetDate") val streetDate: String
)
