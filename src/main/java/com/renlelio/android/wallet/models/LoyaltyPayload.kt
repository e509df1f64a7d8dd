package com.renlelio.android.wallet.models

import json.JsonField

/**
 * The list is serialized as "loyaltyObjects"; an empty list is accepted here.
 */
data class LoyaltyPayload(@JsonField("loyaltyObjects") val loyaltyModelList: List<LoyaltyModel>)
