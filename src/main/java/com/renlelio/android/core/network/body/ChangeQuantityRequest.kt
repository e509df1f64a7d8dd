/*
 * Batch quantity update that wraps ChangeQuantityRequestBody entries under the items key.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class ChangeQuantityRequest(
    @SerializedName("items")
    val items: List<ChangeQuantityRequestBody>,
)
