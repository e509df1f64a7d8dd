package com.renlelio.android.catastrophicpage.data.network

import com.google.gson.annotations.SerializedName as JsonField

/**
 * DTO representing the network response from getHealthState
 *
 * Holds default values for all fields
 */
internal data class HealthStateDTO(
  @JsonField("holdingPageEnabled") val holdingPageEnabled: Boolean = false,
  @JsonField("title") val title: String = "",
  @JsonField("message") val message: String = "",
)
