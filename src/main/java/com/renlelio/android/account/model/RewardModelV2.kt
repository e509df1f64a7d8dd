package com.renlelio.android.account.model

import com.renlelio.android.core.db.entities.ElementRewardModel
import com.renlelio.android.core.db.entities.VoucherCategory
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType
import app.response.ResponseParser
import com.google.gson.annotations.SerializedName as JsonField
import java.util.Date

/**
 * Every field has a default, so a response missing any key still builds. Strings fall back to
 * empty, lists to empty lists, and the rest to null or false. toVoucher later replaces the
 * nullable ones with its own defaults.
 */
data class RewardModelV2(
    @JsonField("voucherId") val voucherId: String = "",
    @JsonField("address") val address: String? = null,
    @JsonField("voucherNumber") val voucherNumber: String? = null,
    @JsonField("campaignId") val campaignId: String = "",
    @JsonField("content") val content: List<ElementRewardModel> = listOf(),
    @JsonField("description") val description: List<ElementRewardModel> = listOf(),
    @JsonField("termsAndConditions") val termsAndConditions: List<ElementRewardModel> = listOf(),
    @JsonField("title") val title: List<ElementRewardModel> = listOf(),
    @JsonField("countdown") val countdown: Int? = null,
    @JsonField("descriptionEntered") val descriptionEntered: String? = null,
    @JsonField("endDate") val endDate: Date? = null,
    @JsonField("imageUrl") val imageUrl: String = "",
    @JsonField("offerCode") val offerCode: String? = null,
    @JsonField("phoneNumber") val phoneNumber: String? = null,
    @JsonField("startDate") val startDate: Date? = null,
    @JsonField("status") val status: VoucherStatus? = null,
    @JsonField("type") val type: VoucherType? = null,
    @JsonField("website") val website: String = "",
    @JsonField("categories") val categories: List<VoucherCategory> = listOf(),
    @JsonField("isBenefit") val isBenefit: Boolean = false
) : ResponseParser() {
    override fun parseSuccess(body: String?) {
    }
}
