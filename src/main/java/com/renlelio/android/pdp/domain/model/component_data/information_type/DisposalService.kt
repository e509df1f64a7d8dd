/*
 * Maps a JSON layout item that is also an InformationType, adding a modal title and opening hours
 * beside its two text lines.
 */
package com.renlelio.android.pdp.domain.model.component_data.information_type

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class DisposalService(
    @SerializedName("modalTitle")
    val modalTitle: String,
    @SerializedName("openingHours")
    val openingHours: List<Map<String, String>>,
    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String,
    @SerializedName("line1")
    override val line1: String,
    @SerializedName("line2")
    override val line2: String,
) : LayoutItem, InformationType
