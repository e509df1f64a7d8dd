package com.renlelio.android.wallet.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The balance is serialized under the JSON key "string", not "value".
 */
data class LoyaltyBalance(@JsonField("string") val value: String)
