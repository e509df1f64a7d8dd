package com.renlelio.android.wallet.models

import com.google.gson.annotations.SerializedName as JsonField

data class LoyaltyPoints(
    @JsonField("label") val label: String,
    @JsonField("balance") val loyaltyBalance: LoyaltyBalance
) {
  /**
   * Builds the LoyaltyBalance from a raw string, so callers need not wrap it.
   */
  constructor(label: String, value: String) : this(label, LoyaltyBalance(value))
}
