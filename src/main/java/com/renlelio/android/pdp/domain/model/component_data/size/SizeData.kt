package com.renlelio.android.pdp.domain.model.component_data.size

import com.google.gson.annotations.SerializedName as b_2
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Each b_2 key repeats its property name, so renaming a property leaves the key unchanged unless
 * both are edited.
 */
data class SizeData(
    @b_2("sizeGuide") val sizeGuide: String,
    @b_2("dataType") override val dataType: String,
    @b_2("viewType") override val viewType: String,
) : LayoutItem
