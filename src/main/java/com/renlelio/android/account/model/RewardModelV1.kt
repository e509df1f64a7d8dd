package com.renlelio.android.account.model

import app.response.ResponseParser
import com.renlelio.android.core.db.entities.StateBadging
import com.renlelio.android.core.db.entities.VoucherCategory
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType
import java.util.Date
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every property has a default, so an instance can be built with no arguments: required text falls
 * back to "", optional values to null, and categories to an empty list. The key "campaignID" keeps
 * its upper-case ID, unlike "accountId" and "voucherId".
 */
data class RewardModelV1(
    @JsonField("accountId") val accountId: String = "",
    @JsonField("voucherId") val voucherId: String = "",
    @JsonField("voucherNumber") val voucherNumber: String? = null,
    @JsonField("title") val title: String = "",
    @JsonField("type") val type: VoucherType? = null,
    @JsonField("termsAndConditions") val termsAndConditions: String = "",
    @JsonField("startDate") val startDate: Date? = null,
    @JsonField("endDate") val endDate: Date? = null,
    @JsonField("status") val status: VoucherStatus? = null,
    @JsonField("campaignID") val campaignID: String = "",
    @JsonField("description") val description: String = "",
    @JsonField("descriptionEntered") val descriptionEntered: String? = null,
    @JsonField("rewardImage") val rewardImage: String = "",
    @JsonField("content") val content: String = "",
    @JsonField("website") val website: String? = null,
    @JsonField("address") val address: String? = null,
    @JsonField("phoneNumber") val phoneNumber: String? = null,
    @JsonField("offerCode") val offerCode: String? = null,
    @JsonField("countdown") val countdown: Int? = null,
    @JsonField("rewardLogo1") val rewardLogo1: String? = null,
    @JsonField("rewardLogo2") val rewardLogo2: String? = null,
    @JsonField("categories") val categories: List<VoucherCategory> = emptyList(),
    @JsonField("isSelectable") val isSelectable: Boolean = false,
    @JsonField("isSelected") val isSelected: Boolean = false,
    @JsonField("sku") val sku: String? = null,
    @JsonField("stateBadging") val stateBadging: StateBadging? = null
) : ResponseParser() {

    // No extra parsing needed for this model.
    override fun parseSuccess(body: String?) {}
}
