/*
 * Maps a JSON layout item that is also an InformationType and carries nothing beyond the dataType,
 * viewType, line1 and line2 both interfaces require.
 */
package com.renlelio.android.pdp.domain.model.component_data.information_type

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class GasInstallationData(
    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String,
    @SerializedName("line1")
    override val line1: String,
    @SerializedName("line2")
    override val line2: String
) : LayoutItem, InformationType
