package com.renlelio.android.model.range

import app.main.core.feature.ui.models.Address

class RangeHeaderUiModel : Address(true) {
  var title: String? = null
  var price: String? = null
  var specialOffer: String? = null
  var productInRange: Int = 0
  var imageList: List<String>? = null
    private set

  fun setImageUri(imageUri: List<String>) {
    imageList = imageUri
  }

  override fun getType() = "RANGE_HEADER_ITEM"

  /**
   * Type and adapter id are one constant, so every header shares the same id.
   */
  override fun getAdapterItemId(): String = "RANGE_HEADER_ITEM"
}
