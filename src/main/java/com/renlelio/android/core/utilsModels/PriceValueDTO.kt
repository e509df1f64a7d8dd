/*
 * Gson model of one price value: a required to and an optional from.
 */
package com.renlelio.android.core.utilsModels

import com.google.gson.annotations.SerializedName

data class PriceValueDTO(
  @SerializedName("to") val to: String,

  @SerializedName("from") val from: String?
)
