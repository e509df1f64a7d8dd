package com.renlelio.android.account.rewards.network.response

import com.renlelio.android.core.db.entities.Voucher

/**
 * Contains the voucher object returned in response to redeeming a given voucher
 */
class RedeemVoucherResponse {
    var voucher: Voucher? = null

    /**
     * This has the same effect as assigning voucher directly; passing null clears the stored
     * voucher.
     */
    fun setNewVoucher(voucher: Voucher?) {
        this.voucher = voucher
    }
}
