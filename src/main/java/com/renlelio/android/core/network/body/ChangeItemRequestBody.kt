/*
 * Body for changing a basket item's quantity with a returnFullList flag; asafProperties uses the
 * core ASAFProperties model directly.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

import com.renlelio.android.core.models.ASAFProperties

data class ChangeItemRequestBody(
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("returnFullList")
    val returnFullList: Boolean,
    @SerializedName("asafProperties")
    val asafProperties: ASAFProperties? = null
)
