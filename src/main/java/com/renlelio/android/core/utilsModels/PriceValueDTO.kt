package com.renlelio.android.core.utilsModels

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Amounts stay strings. to is required, from may be absent.
 */
data class PriceValueDTO(
  @JsonField("to") val to: String,

  @JsonField("from") val from: String?
)
