/*
 * Gson model of a save-to-wallet request, with fixed default issuer, audience and type claims and
 * a payload of loyalty objects.
 */
package com.renlelio.android.wallet.models

import com.google.gson.annotations.SerializedName

data class LoyaltyRequest(
    @SerializedName("iss") val iss: String = "issuer@sample-project.example",
    @SerializedName("aud") val aud: String = "google",
    @SerializedName("typ") val typ: String = "savetowallet",
    // Issued-at time in epoch seconds.
    @SerializedName("iat") val iat: String = (System.currentTimeMillis() / 1000).toString(),
    @SerializedName("origins") val origins: List<String> = listOf(),
    @SerializedName("payload") val loyaltyPayload: LoyaltyPayload
) {
  /**
   * Builds a one-object payload and leaves every other claim at its default; iat truncates
   * milliseconds, so 1234567 ms becomes "1234".
   */
  constructor(loyaltyModel: LoyaltyModel) : this(loyaltyPayload = LoyaltyPayload(listOf(loyaltyModel)))
}
