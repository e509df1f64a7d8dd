package com.renlelio.android.pdp.domain.model.component_data.size

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Each SerializedName key repeats its property name, so renaming a property leaves the key unchanged unless
 * both are edited.
 */
data class SizeData(
    @SerializedName("sizeGuide") val sizeGuide: String,
    @SerializedName("dataType") override val dataType: String,
    @SerializedName("viewType") override val viewType: String,
) : LayoutItem
