/*
 * Layout entry that Gson fills from keys matching each property name, giving an integer height and
 * a flag for showing a separator.
 */
package com.renlelio.android.pdp.domain.model.component_data.spacer

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class SpacerData(
    @SerializedName("withSeparator") val withSeparator: Boolean,
    @SerializedName("height") val height: Int,
    @SerializedName("dataType") override val dataType: String,
    @SerializedName("viewType") override val viewType: String,
) : LayoutItem
