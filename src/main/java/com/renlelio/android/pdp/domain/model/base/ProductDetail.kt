/*
 * Holds a product page's analytics map and layout list, exposing typed properties read from the
 * map and a DataType index over the layout. Every getter recomputes on each access, and a missing
 * key yields an empty string, false or 0 rather than null.
 */
package com.renlelio.android.pdp.domain.model.base

import com.renlelio.android.pdp.domain.model.canonical_paths.CanonicalPaths
import com.renlelio.android.pdp.presentation.model.calrator.CalraTorPosition
import com.renlelio.android.product_common.models.Brand
import com.renlelio.android.sharedui.product.domain.model.ArButtonPosition

/**
 * Only analytic and layout are required; the rest default to no canonical paths, not web-only,
 * CalraTor at BOTTOM, AR button at TOP and no fading.
 */
class ProductDetail(
    val analytic: Map<String, String>,
    val layout: List<LayoutItem>,
    val canonicalPaths: CanonicalPaths? = null,
    val isWebOnly: Boolean = false,
    val calraTorPosition: CalraTorPosition = CalraTorPosition.BOTTOM,
    val arButtonPosition: ArButtonPosition = ArButtonPosition.TOP,
    val shouldFadeCalraTor: Boolean = false
) {
    val brand: String
        get() = analytic["brandName"] ?: ""

    val productId: String get() {
        return analytic["productId"] ?: ""
    }

    val productTitle: String get() {
        return analytic["productTitle"] ?: ""
    }

    val deliveryHighlightType: String get() {
        return analytic["deliveryHighlightType"] ?: ""
    }

    val defaultImageUrl: String get() {
        return analytic["defaultImageURL"] ?: ""
    }

    val averageRating: String get() {
        return analytic["averageRating"] ?: ""
    }

    val evar100: String get() {
        return analytic["evar100"] ?: ""
    }

    val productType: String get() {
        return analytic["productType"] ?: ""
    }

    val defaultSkuId: String get() {
        return analytic["defaultSkuId"] ?: ""
    }

    val defaultSkuNowPrice: String get() {
        return analytic["defaultSkuNowPrice"] ?: ""
    }
    /**
     * A missing or non-numeric value, e.g. "12a", falls back to 0.
     */
    val numberOfReviews: Int get() {
        return (analytic["numberOfReviews"] ?: "").toIntOrNull() ?: 0
    }

    val defaultCategoryName: String get() {
        return analytic["defaultCategoryName"] ?: ""
    }

    val departmentCategoryName: String get() {
        return analytic["departmentCategoryName"] ?: ""
    }

    val departmentChildCategoryName: String get() {
        return analytic["departmentChildCategoryName"] ?: ""
    }

    val lastCategoryName: String get() {
        return analytic["lastCategoryName"] ?: ""
    }

    val defaultColourName: String get() {
        return analytic["defaultColourName"] ?: ""
    }

    val variantCount: String get() {
        return analytic["variantCount"] ?: ""
    }

    val canonicalPath: String get() {
        return analytic["canonicalPath"] ?: ""
    }

    /**
     * toBoolean is true only for "true" ignoring case, so "yes", "1" or a missing key all give
     * false.
     */
    val isDefaultSkuOutOfStock: Boolean get() {
        return (analytic["isDefaultSkuOutOfStock"] ?: "").toBoolean()
    }

    val availableToOrderCount: String get() {
        return analytic["availableToOrderCount"] ?: ""
    }

    val promotionalMessage: String get() {
        return analytic["promotionalMessage"] ?: ""
    }

    val promotionClassification: String get() {
        return analytic["promotionClassification"] ?: ""
    }

    val isRetired: Boolean get() {
        return (analytic["isRetired"] ?: "").toBoolean()
    }

    val isStaticBundle: Boolean get() {
        return (analytic["isStaticBundle"] ?: "").toBoolean()
    }

    val availableDeliveries: String get() {
        return analytic["availableDeliveries"] ?: ""
    }


    /**
     * Built anew on each read; associateBy keeps the last item for a repeated data type, and every
     * item with an unknown data type shares the null key, so only the last of those survives.
     */
    val layoutMap: Map<DataType?, LayoutItem> get() {
        return layout.associateBy { it.getConvertedDataType() }
    }

    val fullCategoryPath: String get() {
        return analytic["fullCategoryPath"] ?: ""
    }

    val isBundle: Boolean get() {
        return (analytic["isBundle"] ?: "").toBoolean()
    }

    /**
     * Compares the first item's raw viewType string; an empty layout gives false.
     */
    val containsBrandHeaderAtFirstPosition: Boolean get() {
        return layout.firstOrNull()?.viewType == ViewType.BRAND_HEADER.value
    }

    /**
     * Derived from the Brand that getBrand builds from brandName.
     */
    val noPromoColor: Boolean get() = getBrand().isAnyDior

    /**
     * Creates a new Brand on every call; a missing brandName passes an empty string.
     */
    fun getBrand(): Brand = Brand(analytic["brandName"] ?: "")

    val canDisplayFitRating: Boolean get() {
        return (analytic["canDisplayFitRating"] ?: "").toBoolean()
    }

    /**
     * Unlike the Boolean flags above, only the exact string "yes" counts; "true" gives false.
     */
    val hasHighlightedReview: Boolean get() {
        return analytic["highlightedRatingReview"] == "yes"
    }
}
