package com.renlelio.android.pdp.domain.model.component_data.spacer

import com.google.gson.annotations.SerializedName as b_2
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * height is a plain Int with no unit or range check applied here.
 */
data class SpacerData(
    @b_2("withSeparator") val withSeparator: Boolean,
    @b_2("height") val height: Int,
    @b_2("dataType") override val dataType: String,
    @b_2("viewType") override val viewType: String,
) : LayoutItem
