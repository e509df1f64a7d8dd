package com.renlelio.android.wallet.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Defaults are evaluated at each construction; copy() keeps the old iat. 1700000123456 ms becomes
 * "1700000123".
 */
data class LoyaltyRequest(
    @JsonField("iss") val iss: String = "issuer@sample-project.example",
    @JsonField("aud") val aud: String = "google",
    @JsonField("typ") val typ: String = "savetowallet",
    // Issued-at time in epoch seconds.
    @JsonField("iat") val iat: String = (System.currentTimeMillis() / 1000).toString(),
    @JsonField("origins") val origins: List<String> = listOf(),
    @JsonField("payload") val loyaltyPayload: LoyaltyPayload
) {
  /**
   * Wraps one model in a one-element payload with all other fields defaulted.
   */
  constructor(loyaltyModel: LoyaltyModel) : this(loyaltyPayload = LoyaltyPayload(listOf(loyaltyModel)))
}
