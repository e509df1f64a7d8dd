/*
 * Parcelable holder for a list of Banner objects plus content-standard and slot ids, read from
 * JSON by the serialized names, with nullable fields defaulting to empty values.
 */
package com.renlelio.android.product_common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CitrusAD(
    @field:SerializedName("banners") val banners: List<Banner>? = emptyList(),
    @field:SerializedName("contentStandardId") val contentStandardId: String? = "",
    @field:SerializedName("slotId") val slotId: String? = ""
) : Parcelable
