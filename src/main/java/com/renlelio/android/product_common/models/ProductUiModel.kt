/*
 * Carries the display data for one product list item and defines its identity and equality.
 * `webSku` serves as the adapter item id. `equals` and `hashCode` compare a chosen subset of the
 * constructor properties. Subclasses can override the `open` properties and the
 * `isASAF`/`isDisrupterBlock` flags. Those overrides feed into the comparisons, because the
 * comparisons read each value through its getter.
 */
package com.renlelio.android.product_common.models

import app.ui.stub.ViewTypes

/**
 * A general UI model which contains the most common product related UI components compiled from various places throughout the
 * application.
 * Subclass and implement required UI states to enable more product specific functions.
 *
 */
open class ProductUiModel @JvmOverloads constructor(
  /**
   * Product small image url
   */
  val productSmallImageUrl: String?,
  /**
   * Product name
   */
  val productName: CharSequence,
  /**
   * Product web sku
   */
  val webSku: String,
  /**
   * Product decorated price
   */
  val decoratedPrice: CharSequence?,
  /**
   * Product rating
   */
  val productRating: Double = 0.0,
  /**
   * Product promo message
   */
  val promo: String = "",
  /**
   * Product id of the origin product.
   */
  val originProductId: String = "",
  override val type: String = "PRODUCT_ITEM",
  open val wantedQuantity: Int = 0,
  open val isFBL: Boolean = false,
  open val isLipstickArAvailable: Boolean = false,
  open val isViewInRoomArAvailable: Boolean = false,
  open val isElmeLia: Boolean = false,
  open val isNewAnyDayBrand: Boolean = false,
  open val isRenleLioBrand: Boolean = false,
  open val isDiorBrand: Boolean = false,
  open val productSmallAlternativeImagesUrls: List<String> = emptyList(),
  open val isAnimationEnabled: Boolean = false,
  open val sponsoredProductAdId: String? = null
) : ViewTypes(false) {
  /**
   * Two models with the same `webSku` share this id even when their price, image or flags differ.
   */
  override val adapterItemId: String
    get() = webSku

  /**
   * Both flags default to false here, and only subclasses can make them true.
   */
  open val isASAF: Boolean
    get() = false

  open val isDisrupterBlock: Boolean
    get() = false

  /**
   * `productRating`, `promo`, `originProductId`, `type`, `isFBL`, `isDiorBrand`, `isASAF` and
   * `isDisrupterBlock` are left out, so models that differ only in those count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requiring the exact same runtime class means a subclass instance never equals a plain
    // `ProductUiModel`, even with identical values.
    if (javaClass != other?.javaClass) return false
    other as ProductUiModel
    if (productSmallImageUrl != other.productSmallImageUrl) return false
    if (webSku != other.webSku) return false
    if (decoratedPrice != other.decoratedPrice) return false
    if (productName != other.productName) return false
    if (wantedQuantity != other.wantedQuantity) return false
    if (isLipstickArAvailable != other.isLipstickArAvailable) return false
    if (isViewInRoomArAvailable != other.isViewInRoomArAvailable) return false
    if (isElmeLia != other.isElmeLia) return false
    if (isNewAnyDayBrand != other.isNewAnyDayBrand) return false
    if (isRenleLioBrand != other.isRenleLioBrand) return false
    if (productSmallAlternativeImagesUrls != other.productSmallAlternativeImagesUrls) return false
    if (isAnimationEnabled != other.isAnimationEnabled) return false
    if (sponsoredProductAdId != other.sponsoredProductAdId) return false
    return true
  }

  /**
   * Combines exactly the fields that `equals` compares, so equal models get equal hashes. A field
   * added to one method must be added to the other.
   */
  override fun hashCode(): Int {
    // Null nullable fields contribute 0 to the running hash.
    var result = productSmallImageUrl?.hashCode() ?: 0
    result = 31 * result + webSku.hashCode()
    result = 31 * result + (decoratedPrice?.hashCode() ?: 0)
    result = 31 * result + productName.hashCode()
    result = 31 * result + wantedQuantity.hashCode()
    result = 31 * result + isLipstickArAvailable.hashCode()
    result = 31 * result + isViewInRoomArAvailable.hashCode()
    result = 31 * result + isElmeLia.hashCode()
    result = 31 * result + isNewAnyDayBrand.hashCode()
    result = 31 * result + isRenleLioBrand.hashCode()
    result = 31 * result + productSmallAlternativeImagesUrls.hashCode()
    result = 31 * result + isAnimationEnabled.hashCode()
    result = 31 * result + (sponsoredProductAdId?.hashCode() ?: 0)
    return result
  }
}
