/*
 * Wraps an optional service as an adapter item of type BUNDLE_ITEM_SERVICE, with mutable selected
 * and description-open flags.
 */
package com.renlelio.android.core.models.product

import app.ui.stub.ViewTypes

/**
 * adapterItemId defaults to the service id, or an empty string when optionalService is null.
 */
data class ServiceModel(
    val optionalService: NewOptionalService?,
    var isSelected: Boolean,
    var isDescriptionOpen: Boolean,
    val productId: String = "",
    override val type: String = "BUNDLE_ITEM_SERVICE",
    val bundleProductId: String = "",
    override val adapterItemId: String = optionalService?.id.orEmpty()
) : ViewTypes(false) {
    companion object {
        /**
         * Lets Java callers omit productId.
         */
        @JvmOverloads
        fun createDefault(
            newOptionalService: NewOptionalService,
            productId: String = "",
        ): ServiceModel {
            // Both flags start false, bundleProductId comes from the service, and type keeps its
            // default.
            return ServiceModel(
                newOptionalService,
                false,
                false,
                productId,
                bundleProductId = newOptionalService.bundleProductId
            )
        }
    }
}
