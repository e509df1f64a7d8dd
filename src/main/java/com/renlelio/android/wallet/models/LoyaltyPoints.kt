/*
 * Gson model pairing a label with a wrapped balance.
 */
package com.renlelio.android.wallet.models

import com.google.gson.annotations.SerializedName

data class LoyaltyPoints(
    @SerializedName("label") val label: String,
    @SerializedName("balance") val loyaltyBalance: LoyaltyBalance
) {
  /**
   * Lets callers pass the balance as a plain string, which is wrapped in LoyaltyBalance.
   */
  constructor(label: String, value: String) : this(label, LoyaltyBalance(value))
}
