package com.renlelio.android.wallet.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The list is serialized as "loyaltyObjects"; an empty list is accepted here.
 */
data class LoyaltyPayload(@JsonField("loyaltyObjects") val loyaltyModelList: List<LoyaltyModel>)
