package com.renlelio.android.ui.model.ui

import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import kotlinx.parcelize.Parcelize

/**
 * A data model for text-only sorting items, to be displayed on a sorting menu.
 *
 */
@Parcelize
data class OrdersSortingTypeItemModel(

    /**
     * the text that will be shown on an item in a sorting menu.
     */
    val text: String,

    /**
     * whether or not the type is selected.
     */
    var selected: Boolean = false,

    /**
     * Start of the date range
     */
    val dateFrom: String,

    /**
     * End of the date range
     */
    val dateTo: String,

    /**
     * The unique ID of the adapter item
     */
    override val adapterItemId: String = text,

    /**
     * The type of the model.
     */
    override val type: String = "ORDERS_SORTING_MENU_ITEM"
) : BaseBottomSheetUiModel()
