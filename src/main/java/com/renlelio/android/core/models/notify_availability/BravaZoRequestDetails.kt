package com.renlelio.android.core.models.notify_availability

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every part defaults to null. productDetails is mapped to the JSON key "product", not to its
 * property name.
 */
data class BravaZoRequestDetails(
  @JsonField("requester")
  val requester: Requester? = null,
  @JsonField("recipient")
  val recipient: Recipient? = null,
  @JsonField("product")
  val productDetails: BravaZoProductDetails? = null
)
