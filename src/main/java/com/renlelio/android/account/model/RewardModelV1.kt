/*
 * Holds one reward voucher as read from a response. Each property is bound by @SerializedName to a
 * JSON key of the same spelling, and the toVoucher extension in RewardModelV1Kt turns it into a
 * stored Voucher. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor. A JSON object that omits a key therefore leaves that property at its default: an
 * empty string, null, false or an empty category list.
 */
package com.renlelio.android.account.model

import app.response.ResponseParser
import com.renlelio.android.core.db.entities.StateBadging
import com.renlelio.android.core.db.entities.VoucherCategory
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Required text fields default to empty strings and optional ones to null. toVoucher later
 * replaces most of those nulls, so these two files must be changed together. As a data class, its
 * equality and copy cover every listed property, including isSelected.
 */
data class RewardModelV1(
    @SerializedName("accountId") val accountId: String = "",
    @SerializedName("voucherId") val voucherId: String = "",
    @SerializedName("voucherNumber") val voucherNumber: String? = null,
    @SerializedName("title") val title: String = "",
    @SerializedName("type") val type: VoucherType? = null,
    @SerializedName("termsAndConditions") val termsAndConditions: String = "",
    @SerializedName("startDate") val startDate: Date? = null,
    @SerializedName("endDate") val endDate: Date? = null,
    @SerializedName("status") val status: VoucherStatus? = null,
    @SerializedName("campaignID") val campaignID: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("descriptionEntered") val descriptionEntered: String? = null,
    @SerializedName("rewardImage") val rewardImage: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("website") val website: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("offerCode") val offerCode: String? = null,
    @SerializedName("countdown") val countdown: Int? = null,
    @SerializedName("rewardLogo1") val rewardLogo1: String? = null,
    @SerializedName("rewardLogo2") val rewardLogo2: String? = null,
    @SerializedName("categories") val categories: List<VoucherCategory> = emptyList(),
    @SerializedName("isSelectable") val isSelectable: Boolean = false,
    @SerializedName("isSelected") val isSelected: Boolean = false,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("stateBadging") val stateBadging: StateBadging? = null
) : ResponseParser() {

    // No extra parsing needed for this model.
    override fun parseSuccess(body: String?) {}
}
