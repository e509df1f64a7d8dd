package com.renlelio.android.catastrophicpage.data.network

import com.google.gson.annotations.SerializedName

/**
 * DTO representing the network response from getHealthState
 *
 * Holds default values for all fields
 */
internal data class HealthStateDTO(
  @SerializedName("holdingPageEnabled") val holdingPageEnabled: Boolean = false,
  @SerializedName("title") val title: String = "",
  @SerializedName("message") val message: String = "",
)
