/*
 * Holds one SKU id and its quantity as a Gson-mapped pair, with both fields private, so they are
 * used only by equals, hashCode and toString.
 */
package com.renlelio.android.save_for_later_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

public class SyriTraRequestChildItem(
  @field:SerializedName(value = "skuId", )
  private val skuId: String,
  @field:SerializedName(value = "quantity", )
  private val quantity: Int,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SyriTraRequestChildItem) return false
    if (skuId != other.skuId) return false
    return quantity == other.quantity
  }

  override fun hashCode(): Int {
    var _hashCode: Int = skuId.hashCode()
    _hashCode = 31 * _hashCode + quantity.hashCode()
    return _hashCode
  }

  override fun toString(): String = "SyriTraRequestChildItem(" +
      "skuId=$skuId, " +
      "quantity=$quantity" +
      ")"
}
