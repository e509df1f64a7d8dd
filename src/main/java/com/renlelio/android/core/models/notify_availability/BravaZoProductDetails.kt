/*
 * Product and SKU identifiers plus a newly-in-stock flag, mapped to JSON keys for Gson and
 * parcelable for passing between Android components.
 */
package com.renlelio.android.core.models.notify_availability

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class BravaZoProductDetails(
  @SerializedName("productId")
  val productId: String? = null,
  @SerializedName("skuId")
  val skuId: String? = null,
  @SerializedName("newlyInStock")
  val newlyInStock: Boolean? = null
) : Parcelable
