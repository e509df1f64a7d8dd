/*
 * Wraps an optional service as an adapter list item that carries a selection flag and a
 * description-expanded flag. Callers build instances only through the companion factories:
 * createDefault starts with both flags false, and each copy factory keeps the service, productId
 * and bundleProductId while replacing one flag. Equality and hashing look only at the service and
 * productId.
 */
package com.renlelio.android.product_common.models

import app.ui.stub.ViewTypes

/**
 * The private constructor forces creation through the factories; adapterItemId defaults to the
 * service id, or "" when there is no service.
 */
class ServiceModel private constructor(
    val optionalService: NewOptionalService?,
    var isSelected: Boolean,
    var isDescriptionOpen: Boolean,
    val productId: String = "",
    override val type: String = "BUNDLE_ITEM_SERVICE",
    val bundleProductId: String = "",
    override val adapterItemId: String = optionalService?.id ?: ""
) : ViewTypes(false) {
  /**
   * Selection, description state, type and bundleProductId are ignored, so a copy made by either
   * factory equals its source.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ServiceModel

    if (optionalService != other.optionalService) return false
    if (productId != other.productId) return false

    return true
  }

  /**
   * Uses the same two fields as equals, so equal models always share a hash code.
   */
  override fun hashCode(): Int {
    var result = optionalService?.hashCode() ?: 0
    result = 31 * result + productId.hashCode()
    return result
  }

  companion object {

    @JvmOverloads
    fun createDefault(
        newOptionalService: NewOptionalService,
        productId: String = ""
    ): ServiceModel =
        ServiceModel(
            optionalService = newOptionalService,
            isSelected = false,
            isDescriptionOpen = false,
            productId = productId,
            bundleProductId = newOptionalService.bundleProductId
        )

    /**
     * type and adapterItemId fall back to their defaults; adapterItemId is recomputed from the
     * copied service, so it stays the same.
     */
    fun createWithNewDescription(
        presentationModel: ServiceModel,
        isDescriptionOpen: Boolean
    ): ServiceModel {
      return ServiceModel(
          presentationModel.optionalService,
          presentationModel.isSelected,
          isDescriptionOpen,
          presentationModel.productId,
          bundleProductId = presentationModel.bundleProductId
      )
    }

    fun createWithNewSelection(
        presentationModel: ServiceModel,
        isSelected: Boolean
    ): ServiceModel {
      return ServiceModel(
          presentationModel.optionalService,
          isSelected,
          presentationModel.isDescriptionOpen,
          presentationModel.productId,
          bundleProductId = presentationModel.bundleProductId
      )
    }
  }
}
