/*
 * A header row for a bottom menu that shows a single title.
 */
package com.renlelio.android.ui.model.ui

import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiBottomMenuHeaderModel(
    val title: String
) : BaseBottomSheetUiModel() {
    /**
     * These values stay out of the parcel and are set again on construction, so every header gets
     * the same adapter id, equal to its type.
     */
    @IgnoredOnParcel
    override val type: String = "BOTTOM_MENU_HEADER"

    @IgnoredOnParcel
    override val adapterItemId: String = type
}
