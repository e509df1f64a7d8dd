/*
 * Maps PDP domain values onto presentation types: a row item to the product section it opens, a
 * button type to its icon and label, a size list to a layout choice, and a Fenno Tia variant to a
 * rating value. The functions share no state and do not call one another, so they can be used in
 * any order.
 */
package com.renlelio.android.pdp.presentation.model

import app.productinfo.OutletReturnsInfo

import android.net.Uri

import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.pdp.domain.model.base.DataType
import com.renlelio.android.pdp.domain.model.component_data.fennoTia.FennoTiaVariant
import com.renlelio.android.pdp.domain.model.component_data.row_item.RowItem
import com.renlelio.android.pdp.domain.model.selection.VariantSelection
import com.renlelio.android.pdp.presentation.model.button.ButtonInfo
import com.renlelio.android.pdp.presentation.model.button.ButtonType
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import com.renlelio.android.sharedui.product.domain.model.LegacyRatingValue
import com.renlelio.android.sharedui.product.domain.model.RatingValue

/**
 * Returns null for any data type outside the cases below, so callers must handle rows with no
 * matching section.
 */
internal fun RowItem.convertToProductSection(): ProductSection? {

    var productSection: ProductSection? = null

    when (this.getConvertedDataType()) {
        DataType.PRODUCT_INFORMATION -> productSection = ProductSection.PRODUCT_INFO
        DataType.SPECIFICATIONS -> productSection = ProductSection.SPECS
        DataType.DELIVERY_INFORMATION -> productSection = ProductSection.DELIVERY
        DataType.RETURNS_INFORMATION -> productSection = ProductSection.RETURN
        DataType.BRAND_INFORMATION -> productSection = ProductSection.BRAND_INFO
        DataType.REVIEWS -> productSection = ProductSection.RATINGS_AND_REVIEWS
        DataType.HOW_TO_USE -> productSection = ProductSection.HOW_TO_USE
        // Only this case attaches extra data to the section it returns.
        DataType.CLEARANCE_OUTLET -> {
            productSection = ProductSection.CLEARANCE_OUTLET

            // Missing optional text fields become empty strings. The title is passed as it is.
            val data = OutletReturnsInfo(
                this.title,
                this.header ?: "",
                this.body ?: "",
                this.certifiedLevel ?: "",
                this.certifiedDetail ?: "",
                try {
                    // If parsing throws, the exception is printed and the link becomes null, so a
                    // bad destination does not stop the section from being built.
                    Uri.parse(this.linkDestination)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                },
                this.linkLabel ?: ""
            )

            // The outlet details are set on the ProductSection value that is returned, so callers
            // read them from it.
            productSection.data = data
        }
        else -> {}
    }

    return productSection
}

/**
 * The when is an expression with no else branch, so every ButtonType value must have a case here.
 * Each case pairs a drawable with a label string.
 */
internal fun ButtonType.getButtonInfo() : ButtonInfo{
    return when(this){
        ButtonType.ON_WISH_LIST -> {
            ButtonInfo(R.drawable.vector_added_to_wishlist, R.string.added_to_wishlist)
        }
        ButtonType.NOT_ON_WISH_LIST -> {
            ButtonInfo(R.drawable.vector_add_to_wishlist, R.string.add_to_wishlist)
        }
        ButtonType.SHARE -> {
            ButtonInfo(R.drawable.vector_share, R.string.share)
        }
        ButtonType.CHECK_IN_STORE -> {
            ButtonInfo(R.drawable.vector_map_marker_small, R.string.check_stock_in_store)
        }
    }

}

// A list is stacked when any size label is longer than 9 characters
internal fun List<VariantSelection>.isStackedList(): Boolean {
    // Labels "S" (1 character) and "XXL" (3) keep the list unstacked, while "One Size Fits All"
    // (17) stacks it. An empty list returns false.
    return this.any { it.size.length > 9 }
}

internal fun FennoTiaVariant.toRating(): Rating? {
    // Reads the property once into a local, so both lambdas compare against the same value.
    val ratingValue = ratingValue
    // A null isLegacy is treated like false and searches RatingValue.
    return if (isLegacy == true) {
        // Returns null when no value matches.
        LegacyRatingValue.values().firstOrNull {
            it.value == ratingValue
        }
    } else {
        RatingValue.values().firstOrNull {
            it.value == ratingValue
        }
    }
}
