/*
 * Maps a RewardModelV2 onto a Voucher entity field by field and fills in its nulls with fallbacks.
 * The JvmName lets Java code call it as RewardModelV2Kt.toVoucher(model).
 */
@file:JvmName("RewardModelV2Kt")

package com.renlelio.android.account.model

import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType

fun RewardModelV2.toVoucher(): Voucher {
    // voucherId fills both id and voucherId. A model with null countdown and null type becomes
    // countdown 12 and type GO, while a countdown of 0 stays 0 because only null is replaced.
    return Voucher(
        id = voucherId,
        voucherNumber = voucherNumber ?: "",
        title = title,
        type = type ?: VoucherType.GO,
        termsAndConditions = termsAndConditions,
        startDate = startDate,
        endDate = endDate,
        status = status ?: VoucherStatus.ACTIVE,
        campaignID = campaignId,
        description = description,
        descriptionEntered = descriptionEntered ?: "",
        imageUrl = imageUrl,
        content = content,
        website = website,
        address = address ?: "",
        phoneNumber = phoneNumber ?: "",
        offerCode = offerCode ?: "",
        countdown = countdown ?: 12,
        isBenefit = isBenefit,
        voucherId = voucherId,
        categories = categories
    )
}
