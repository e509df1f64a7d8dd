/*
 * Holds a Gson-mapped layout item with a list of service strings, plus the dataType and viewType
 * that the LayoutItem interface requires.
 */
package com.renlelio.android.pdp.domain.model.component_data.included_services

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class IncludedServices(
    @SerializedName("services")
    val services: List<String>,
    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String
) : LayoutItem
