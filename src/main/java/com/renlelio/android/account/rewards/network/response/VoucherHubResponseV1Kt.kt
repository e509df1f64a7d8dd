/*
 * Converts a deserialised V1 voucher hub response into Voucher entities, one per entry in vouchers
 * and in the same order, so an empty list gives an empty result. Missing optional values get fixed
 * defaults. Single text fields are wrapped into one-element ElementRewardModel lists.
 */
@file:JvmName("VoucherHubResponseV1Kt")

package com.renlelio.android.account.rewards.network.response

import com.renlelio.android.core.db.entities.ElementRewardModel
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType

/**
 * Extension function converting voucher Hub response V1 [VoucherHubResponseV1] to a list of voucher entities [Voucher]
 */
fun VoucherHubResponseV1.toVouchers(): List<Voucher> {
    // The id comes from accountId, while voucherId is copied separately. Null strings become empty
    // strings, a null type becomes GO, a null status becomes ACTIVE and a null countdown becomes
    // 12. For example, a reward with a null status and a null countdown maps to ACTIVE and 12.
    // Title, terms, description and content each become a one-element list whatever their value.
    return vouchers.map { voucherV1 ->
        Voucher(
            id = voucherV1.accountId,
            voucherNumber = voucherV1.voucherNumber ?: "",
            title = listOf(ElementRewardModel(text = voucherV1.title)),
            type = voucherV1.type ?: VoucherType.GO,
            termsAndConditions = listOf(ElementRewardModel(text = voucherV1.termsAndConditions)),
            startDate = voucherV1.startDate,
            endDate = voucherV1.endDate,
            status = voucherV1.status ?: VoucherStatus.ACTIVE,
            campaignID = voucherV1.campaignID,
            description = listOf(ElementRewardModel(text = voucherV1.description)),
            descriptionEntered = voucherV1.descriptionEntered ?: "",
            imageUrl = voucherV1.rewardImage,
            content = listOf(ElementRewardModel(text = voucherV1.content)),
            website = voucherV1.website ?: "",
            address = voucherV1.address ?: "",
            phoneNumber = voucherV1.phoneNumber ?: "",
            offerCode = voucherV1.offerCode ?: "",
            countdown = voucherV1.countdown ?: 12,
            rewardLogo1 = voucherV1.rewardLogo1 ?: "",
            rewardLogo2 = voucherV1.rewardLogo2 ?: "",
            categories = voucherV1.categories,
            isSelectable = voucherV1.isSelectable,
            isSelected = voucherV1.isSelected,
            sku = voucherV1.sku,
            voucherId = voucherV1.voucherId,
            stateBadging = voucherV1.stateBadging
        )
    }
}
