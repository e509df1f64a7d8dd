/*
 * Converts the response-side reward model into the Voucher database entity in one pass, keeping no
 * state of its own.
 */
package com.renlelio.android.account.model

import com.renlelio.android.core.db.entities.ElementRewardModel
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType

/**
 * Each text field becomes a one-element ElementRewardModel list, and null inputs get fixed
 * fallbacks: type becomes VoucherType.GO, status becomes ACTIVE, countdown becomes 12, and strings
 * such as website become empty. The entity id takes accountId, while voucherId is copied
 * separately. Logos, sku, dates and stateBadging stay nullable.
 */
fun RewardModelV1.toVoucher(): Voucher = Voucher(
    id = accountId,
    voucherNumber = voucherNumber ?: "",
    title = listOf(ElementRewardModel(text = title)),
    type = type ?: VoucherType.GO,
    termsAndConditions = listOf(ElementRewardModel(text = termsAndConditions)),
    startDate = startDate,
    endDate = endDate,
    status = status ?: VoucherStatus.ACTIVE,
    campaignID = campaignID,
    description = listOf(ElementRewardModel(text = description)),
    descriptionEntered = descriptionEntered ?: "",
    imageUrl = rewardImage,
    content = listOf(ElementRewardModel(text = content)),
    website = website ?: "",
    address = address ?: "",
    phoneNumber = phoneNumber ?: "",
    offerCode = offerCode ?: "",
    countdown = countdown ?: 12,
    rewardLogo1 = rewardLogo1,
    rewardLogo2 = rewardLogo2,
    isSelectable = isSelectable,
    isSelected = isSelected,
    sku = sku,
    voucherId = voucherId,
    stateBadging = stateBadging
)
