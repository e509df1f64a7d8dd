/*
 * Holds the state of one colour and size list item: the product, its size cells, cell size,
 * accordion title, error flags and expand flags. It can be passed as a Parcelable and is marked as
 * a ViewTypes item with type COLOR_SIZE_ITEM. Two helpers derive whether the item offers any
 * colour or size choice and whether the product has granular set elements.
 */
package com.renlelio.android.product_common.models

import app.ui.stub.ViewTypes
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ColorSizeModel(
    var product: NewProductDetails? = null,
    var sizeData: List<CellItemModel>? = null,
    var cellSize: Int = 0,
    var titleOfAccordionView: Int = 0,
    var shouldShowSizeError: Boolean = false,
    var shouldShowColorError: Boolean = false,
    var shouldShowNotifyMeError: Boolean = false,
    var isExpanded: Boolean = false,
    var isMoreColorsShown: Boolean = false
) : ViewTypes(true), Parcelable {

    override val type: String
        get() = "COLOR_SIZE_ITEM"

    // Derived from the product id's hash; 0 when there is no product or id
    override val adapterItemId: String
        get() = product?.id.hashCode().toString()

    /**
     * Compares all nine constructor properties one by one, so two models match only when product,
     * size data, layout numbers and every flag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorSizeModel) return false

        if (product != other.product) return false
        if (sizeData != other.sizeData) return false
        if (cellSize != other.cellSize) return false
        if (titleOfAccordionView != other.titleOfAccordionView) return false
        if (shouldShowSizeError != other.shouldShowSizeError) return false
        if (shouldShowColorError != other.shouldShowColorError) return false
        if (shouldShowNotifyMeError != other.shouldShowNotifyMeError) return false
        if (isExpanded != other.isExpanded) return false
        return isMoreColorsShown == other.isMoreColorsShown
    }

    /**
     * Null lists count as size zero; for example, one colour spec and an empty size list gives
     * false, while two colour specs give true.
     */
    fun isElmeLia() = (product?.colourSpecs?.size ?: 0) > 1 || (sizeData?.size ?: 0) > 0

    /**
     * True only when setElementsGranularList is non-null and has at least one element.
     */
    fun isRange() = product?.setElementsGranularList.isNullOrEmpty().not()
}
