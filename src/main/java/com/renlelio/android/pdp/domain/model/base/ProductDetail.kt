package com.renlelio.android.pdp.domain.model.base

import com.renlelio.android.pdp.domain.model.canonical_paths.CanonicalPaths
import com.renlelio.android.pdp.presentation.model.calrator.CalraTorPosition
import com.renlelio.android.product_common.models.Brand
import com.renlelio.android.sharedui.product.domain.model.ArButtonPosition

/**
 * The analytic getters return "" for a missing key. Boolean ones use toBoolean, so only "true" in
 * any case counts as true.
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

    fun getProductId(): String {
        return analytic["productId"] ?: ""
    }

    fun getProductTitle(): String {
        return analytic["productTitle"] ?: ""
    }

    fun getDeliveryHighlightType(): String {
        return analytic["deliveryHighlightType"] ?: ""
    }

    fun getDefaultImageUrl(): String {
        return analytic["defaultImageURL"] ?: ""
    }

    fun getAverageRating(): String {
        return analytic["averageRating"] ?: ""
    }

    fun getEvar100(): String {
        return analytic["evar100"] ?: ""
    }

    fun getProductType(): String {
        return analytic["productType"] ?: ""
    }

    fun getDefaultSkuId(): String {
        return analytic["defaultSkuId"] ?: ""
    }

    fun getDefaultSkuNowPrice(): String {
        return analytic["defaultSkuNowPrice"] ?: ""
    }
    fun getNumberOfReviews(): Int {
        // "12" gives 12. A missing or non-numeric value such as "12.5" gives 0.
        return (analytic["numberOfReviews"] ?: "").toIntOrNull() ?: 0
    }

    fun getDefaultCategoryName(): String {
        return analytic["departmentCategoryName"] ?: ""
    }

    fun getDepartmentCategoryName(): String {
        return analytic["departmentCategoryName"] ?: ""
    }

    fun getDepartmentChildCategoryName(): String {
        return analytic["departmentChildCategoryName"] ?: ""
    }

    fun getLastCategoryName(): String {
        return analytic["lastCategoryName"] ?: ""
    }

    fun getDefaultColourName(): String {
        return analytic["defaultColourName"] ?: ""
    }

    fun getVariantCount(): String {
        return analytic["variantCount"] ?: ""
    }

    fun getCanonicalPath(): String {
        return analytic["canonicalPath"] ?: ""
    }

    fun getIsDefaultSkuOutOfStock(): Boolean {
        return (analytic["isDefaultSkuOutOfStock"] ?: "").toBoolean()
    }

    fun getAvailableToOrderCount(): String {
        return analytic["availableToOrderCount"] ?: ""
    }

    fun getPromotionalMessage(): String {
        return analytic["promotionalMessage"] ?: ""
    }

    fun getPromotionClassification(): String {
        return analytic["promotionClassification"] ?: ""
    }

    fun getIsRetired(): Boolean {
        return (analytic["isRetired"] ?: "").toBoolean()
    }

    fun getIsStaticBundle(): Boolean {
        return (analytic["isStaticBundle"] ?: "").toBoolean()
    }

    fun getAvailableDeliveries(): String {
        return analytic["availableDeliveries"] ?: ""
    }


    /**
     * associateBy keeps the last item for each key. All unrecognised items share the null key, and
     * only the last of them survives.
     */
    fun getLayoutMap(): Map<DataType?, LayoutItem> {
        return layout.associateBy { it.getConvertedDataType() }
    }

    fun getFullCategoryPath(): String {
        return analytic["fullCategoryPath"] ?: ""
    }

    fun getIsBundle(): Boolean {
        return (analytic["isBundle"] ?: "").toBoolean()
    }

    fun getContainsBrandHeaderAtFirstPosition(): Boolean {
        // This compares the raw view type string. An empty layout gives false.
        return layout.firstOrNull()?.viewType == ViewType.BRAND_HEADER.value
    }

    fun getNoPromoColor(): Boolean = getBrand().isAnyDior

    /**
     * Reads the same "brandName" key as the `brand` property, wrapped in Brand.
     */
    fun getBrand(): Brand = Brand(analytic["brandName"] ?: "")

    fun getCanDisplayFitRating(): Boolean {
        return (analytic["canDisplayFitRating"] ?: "").toBoolean()
    }

    fun getHasHighlightedReview(): Boolean {
        // Only the exact string "yes" counts. "true" gives false.
        return analytic["highlightedRatingReview"] == "yes"
    }
}
