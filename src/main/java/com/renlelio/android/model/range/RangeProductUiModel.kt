/*
 * Adds stock, colour and rating state to ProductUiModel and reports a fixed type and
 * adapterItemId, "RANGE_PRODUCT_ITEM".
 */
package com.renlelio.android.model.range

import android.text.SpannableStringBuilder

import com.renlelio.android.product_common.models.ProductUiModel

class RangeProductUiModel(
    productSmallImageUrl: String,
    productName: String,
    webSku: String,
    decoratedPrice: SpannableStringBuilder
) : ProductUiModel(productSmallImageUrl, productName, webSku, decoratedPrice) {
  var isOutOfStock: Boolean = false
  /**
   * The getter is exposed to Java as hasMoreColours() instead of the default getHasMoreColours().
   */
  @get:JvmName("hasMoreColours")
  var hasMoreColours: Boolean = false
  var totalRating: String? = null
  var rating: Float = 0f

  override val type get() = "RANGE_PRODUCT_ITEM"

  override val adapterItemId: String get() = "RANGE_PRODUCT_ITEM"
}
