/*
 * Holds one reward voucher as it arrives in a JSON response, with each SerializedName annotation
 * binding a property to its key. Every constructor argument has a default (empty string, empty
 * list, null or false), so any of them can be left out when building an instance. toVoucher in
 * RewardModelV2Kt turns an instance into the Voucher database entity. The ResponseParser parent is
 * kept, but the parseSuccess override reads nothing.
 */
package com.renlelio.android.account.model

import com.renlelio.android.core.db.entities.ElementRewardModel
import com.renlelio.android.core.db.entities.VoucherCategory
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType
import app.response.ResponseParser
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Each nullable property here gets a fallback value in toVoucher, while each non-null property is
 * copied across as it is.
 */
data class RewardModelV2(
    @SerializedName("voucherId") val voucherId: String = "",
    @SerializedName("address") val address: String? = null,
    @SerializedName("voucherNumber") val voucherNumber: String? = null,
    @SerializedName("campaignId") val campaignId: String = "",
    @SerializedName("content") val content: List<ElementRewardModel> = listOf(),
    @SerializedName("description") val description: List<ElementRewardModel> = listOf(),
    @SerializedName("termsAndConditions") val termsAndConditions: List<ElementRewardModel> = listOf(),
    @SerializedName("title") val title: List<ElementRewardModel> = listOf(),
    @SerializedName("countdown") val countdown: Int? = null,
    @SerializedName("descriptionEntered") val descriptionEntered: String? = null,
    @SerializedName("endDate") val endDate: Date? = null,
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("offerCode") val offerCode: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("startDate") val startDate: Date? = null,
    @SerializedName("status") val status: VoucherStatus? = null,
    @SerializedName("type") val type: VoucherType? = null,
    @SerializedName("website") val website: String = "",
    @SerializedName("categories") val categories: List<VoucherCategory> = listOf(),
    @SerializedName("isBenefit") val isBenefit: Boolean = false
) : ResponseParser() {
    /**
     * The body is ignored, so an instance keeps exactly the values it was constructed with.
     */
    override fun parseSuccess(body: String?) {
    }
}
