package com.renlelio.android.core.models.notify_availability

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so an instance can carry just a productId or just a skuId.
 */
@kotlinx.parcelize.Parcelize
data class BravaZoProductDetails(
  @JsonField("productId")
  val productId: String? = null,
  @JsonField("skuId")
  val skuId: String? = null,
  @JsonField("newlyInStock")
  val newlyInStock: Boolean? = null
) : Parcelable
