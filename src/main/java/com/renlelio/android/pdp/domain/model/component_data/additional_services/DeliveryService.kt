/*
 * Delivery service entry that Gson parses and @Parcelize makes Parcelable for Android bundles; it
 * also fulfils the Variant and BaseService contracts.
 */
package com.renlelio.android.pdp.domain.model.component_data.additional_services

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.renlelio.android.pdp.domain.model.base.Variant
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryService(
    @SerializedName("skuId")
    override val skuId: String,
    @SerializedName("price")
    override val price: String,
    @SerializedName("title")
    override val title: String,
    @SerializedName("installSurveyCategoryId")
    val installSurveyCategoryId: String?,
) : Variant, BaseService, Parcelable
