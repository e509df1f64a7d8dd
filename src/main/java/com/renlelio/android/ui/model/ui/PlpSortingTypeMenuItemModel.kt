/*
 * Holds the label, sort key and selection flag of one sorting menu item as a parcelable list
 * model.
 */
package com.renlelio.android.ui.model.ui

import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.core.network.SortBy
import kotlinx.parcelize.Parcelize

/**
 * adapterItemId defaults to the string form of sortBy unless a value is passed.
 */
@Parcelize
data class PlpSortingTypeMenuItemModel(
    val text: String,
    val sortBy: SortBy,
    val selected: Boolean = false,
    override val adapterItemId: String = sortBy.toString(),
    override val type: String = "PLP_SORTING_MENU_ITEM"
) : BaseBottomSheetUiModel()
