/*
 * Gson target for outlet information on the product page; unlike the other DTOs here, it is itself
 * a layout item and takes its data and view tags straight from the JSON.
 */
package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class OutletInformationDto(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("body") val body: String,
    @field:SerializedName("linkDestination") val linkDestination: String?,
    @field:SerializedName("cellTitle") val cellTitle: String,
    @field:SerializedName("linkLabel") val linkLabel: String?,
    @field:SerializedName("cellMessage") val cellMessage: String,
    @field:SerializedName("certifiedLevel") val certifiedLevel: String,
    @field:SerializedName("certifiedDetail") val certifiedDetail: String,
    @field:SerializedName("header") val header: String,
    @field:SerializedName("dataType") override val dataType: String,
    @field:SerializedName("viewType") override val viewType: String
) : LayoutItem
