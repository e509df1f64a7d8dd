/*
 * Header model for an adapter; its type and adapterItemId are both the fixed value
 * "RANGE_HEADER_ITEM", and imageList can only be replaced through setImageUri.
 */
package com.renlelio.android.model.range

import app.ui.stub.ViewTypes

class RangeHeaderUiModel : ViewTypes(true) {
  var title: String? = null
  var price: String? = null
  var specialOffer: String? = null
  var productInRange: Int = 0
  var imageList: List<String>? = null
    private set

  fun setImageUri(imageUri: List<String>) {
    imageList = imageUri
  }

  override val type get() = "RANGE_HEADER_ITEM"

  override val adapterItemId: String get() = "RANGE_HEADER_ITEM"
}
