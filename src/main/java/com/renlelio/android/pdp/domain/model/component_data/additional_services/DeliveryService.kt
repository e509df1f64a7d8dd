package com.renlelio.android.pdp.domain.model.component_data.additional_services

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import com.renlelio.android.pdp.domain.model.base.Variant
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryService(
    @b_2("skuId")
    override val skuId: String,
    @b_2("price")
    override val price: String,
    @b_2("title")
    override val title: String,
    @b_2("installSurveyCategoryId")
    val installSurveyCategoryId: String?,
) : Variant, BaseService, Parcelable
