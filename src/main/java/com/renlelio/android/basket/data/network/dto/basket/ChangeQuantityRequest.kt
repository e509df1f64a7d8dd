/*
 * Request body that sends a list of basket item quantity changes as items.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class ChangeQuantityRequest(
    @SerializedName("items")
    val items: List<ChangeQuantityRequestBody>,
)
