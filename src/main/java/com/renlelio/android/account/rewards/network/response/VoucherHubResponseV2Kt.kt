/*
 * Converts a deserialised V2 voucher hub response into Voucher entities, one per voucher entry and
 * in order. Unlike the V1 mapping, title, terms, description and content pass through unchanged,
 * and website gets no default.
 */
@file:JvmName("VoucherHubResponseV2Kt")

package com.renlelio.android.account.rewards.network.response

import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType

fun VoucherHubResponseV2.toVouchers(): List<Voucher> {
    // Both id and voucherId come from voucherId. Null strings become empty strings, and GO, ACTIVE
    // and 12 are the defaults for type, status and countdown.
    return vouchers.map { v ->
        Voucher(
            id = v.voucherId,
            voucherNumber = v.voucherNumber ?: "",
            title = v.title,
            type = v.type ?: VoucherType.GO,
            termsAndConditions = v.termsAndConditions,
            startDate = v.startDate,
            endDate = v.endDate,
            status = v.status ?: VoucherStatus.ACTIVE,
            campaignID = v.campaignId,
            description = v.description,
            descriptionEntered = v.descriptionEntered ?: "",
            imageUrl = v.imageUrl,
            content = v.content,
            website = v.website,
            address = v.address ?: "",
            phoneNumber = v.phoneNumber ?: "",
            offerCode = v.offerCode ?: "",
            countdown = v.countdown ?: 12,
            categories = v.categories,
            isBenefit = v.isBenefit,
            voucherId = v.voucherId
        )
    }
}
