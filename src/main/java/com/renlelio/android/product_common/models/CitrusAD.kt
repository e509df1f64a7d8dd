package com.renlelio.android.product_common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Fields stay nullable despite their non-null defaults, so readers must still handle null.
 */
@Parcelize
data class CitrusAD(
    @field:JsonField("banners") val banners: List<Banner>? = emptyList(),
    @field:JsonField("contentStandardId") val contentStandardId: String? = "",
    @field:JsonField("slotId") val slotId: String? = ""
) : Parcelable
