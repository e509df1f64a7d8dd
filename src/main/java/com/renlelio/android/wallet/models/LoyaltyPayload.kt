/*
 * Wraps the list of loyalty objects, serialized under the JSON key loyaltyObjects.
 */
package com.renlelio.android.wallet.models

import com.google.gson.annotations.SerializedName

data class LoyaltyPayload(@SerializedName("loyaltyObjects") val loyaltyModelList: List<LoyaltyModel>)
