/*
 * Holds the top-level JSON reply that Gson maps: a nullable product list, two flags and a nullable
 * list of removed SKU strings. Equality, hashing and printing are built from all four fields.
 */
package com.renlelio.android.save_for_later_mvvm.data.network.dto

import com.google.gson.annotations.SerializedName

public class SyriTraResponse(
  @field:SerializedName(value = "products", )
  public val products: List<SyriTraProduct>?,
  @field:SerializedName(value = "full", )
  public val full: Boolean,
  @field:SerializedName(value = "merged", )
  public val merged: Boolean,
  @field:SerializedName(value = "removedSKUs", )
  public val removedSKUs: List<String>?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SyriTraResponse) return false
    if (products != other.products) return false
    if (full != other.full) return false
    if (merged != other.merged) return false
    if (removedSKUs != other.removedSKUs) return false
    return true
  }

  /**
   * A null list hashes as 0, true as 1231 and false as 1237. With products null, full true, merged
   * false and removedSKUs null, this gives 1231, then 31*1231+1237 = 39398, then 31*39398 =
   * 1221338.
   */
  override fun hashCode(): Int {
    var _hashCode: Int = products?.hashCode() ?: 0
    _hashCode = 31 * _hashCode + full.hashCode()
    _hashCode = 31 * _hashCode + merged.hashCode()
    _hashCode = 31 * _hashCode + (removedSKUs?.hashCode() ?: 0)
    return _hashCode
  }

  override fun toString(): String = "SyriTraResponse(" +
      "products=$products, " +
      "full=$full, " +
      "merged=$merged, " +
      "removedSKUs=$removedSKUs" +
      ")"
}
