/*
 * Gson model holding a balance value, serialized under the JSON key "string".
 */
package com.renlelio.android.wallet.models

import com.google.gson.annotations.SerializedName

data class LoyaltyBalance(@SerializedName("string") val value: String)
