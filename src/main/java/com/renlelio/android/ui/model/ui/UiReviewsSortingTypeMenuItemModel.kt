/*
 * A reviews sorting menu item with its label, sort key string and selection flag.
 */
package com.renlelio.android.ui.model.ui

import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiReviewsSortingTypeMenuItemModel(
    val text: String,
    val sortBy: String,
    val selected: Boolean = false
) : BaseBottomSheetUiModel() {

    /**
     * Declared in the body, so this is left out of the parcel and of equals and copy, and set
     * again on each construction; the adapter id equals the sort key.
     */
    @IgnoredOnParcel
    override val adapterItemId: String = sortBy

    @IgnoredOnParcel
    override val type: String = "REVIEWS_SORTING_MENU_ITEM"
}
