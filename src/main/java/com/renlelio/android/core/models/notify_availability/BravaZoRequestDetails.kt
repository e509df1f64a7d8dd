/*
 * Groups requester, recipient and product for serialisation; Gson writes productDetails under the
 * "product" key, not under its property name.
 */
package com.renlelio.android.core.models.notify_availability

import com.google.gson.annotations.SerializedName

data class BravaZoRequestDetails(
  @SerializedName("requester")
  val requester: Requester? = null,
  @SerializedName("recipient")
  val recipient: Recipient? = null,
  @SerializedName("product")
  val productDetails: BravaZoProductDetails? = null
)
