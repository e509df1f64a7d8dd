package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class OutletInformationDto(
    @field:JsonField("title") val title: String,
    @field:JsonField("body") val body: String,
    @field:JsonField("linkDestination") val linkDestination: String?,
    @field:JsonField("cellTitle") val cellTitle: String,
    @field:JsonField("linkLabel") val linkLabel: String?,
    @field:JsonField("cellMessage") val cellMessage: String,
    @field:JsonField("certifiedLevel") val certifiedLevel: String,
    @field:JsonField("certifiedDetail") val certifiedDetail: String,
    @field:JsonField("header") val header: String,
    @field:JsonField("dataType") override val dataType: String,
    @field:JsonField("viewType") override val viewType: String
) : LayoutItem
