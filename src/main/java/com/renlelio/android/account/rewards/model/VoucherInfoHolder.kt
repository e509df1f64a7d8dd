/*
 * Keeps vouchers in active, redeemed and expired groups filled by the three setters.
 * notifyDataSetChanged then relabels any active voucher the date checker calls expired and moves
 * it to the expired group, so the has* queries see that cleanup only after it runs.
 */
package com.renlelio.android.account.rewards.model

import app.vouchers2.VoucherEnteredDateChecker
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import java.util.Date

class VoucherInfoHolder(
    private val voucherHelper: VoucherEnteredDateChecker
) {

    var comingSoonDate: Date? = null
    val activeVoucherGroup = VoucherGroup(false)
    val redeemedVoucherGroup = VoucherGroup(true)
    val expiredVoucherGroup = VoucherGroup(true)

    /**
     * Returns true if any voucher moved. ACTIVE becomes EXPIRED and ENTERED becomes REDEEMED, yet
     * both land in the expired group, and other statuses keep their value.
     */
    private fun checkAndCorrectVoucherStatus(): Boolean {
        var anyExpired = false
        val list = activeVoucherGroup.vouchers
        // Iterate backwards so that moving a voucher out of the list does not skip entries
        for (i in list.indices.reversed()) {
            val voucher = list[i]
            if (voucherHelper.isExpired(voucher)) {
                if (VoucherStatus.ACTIVE == voucher.status) {
                    voucher.status = VoucherStatus.EXPIRED
                } else if (VoucherStatus.ENTERED == voucher.status) {
                    voucher.status = VoucherStatus.REDEEMED
                }

                moveVoucher(voucher)
                anyExpired = true
            }
        }

        return anyExpired
    }

    private fun moveVoucher(voucher: Voucher) {
        activeVoucherGroup.removeVoucher(voucher)
        expiredVoucherGroup.addVoucher(voucher)
    }

    fun hasActiveVouchers(): Boolean {
        return !activeVoucherGroup.isEmpty()
    }

    fun hasAnyVoucher(): Boolean {
        return !activeVoucherGroup.isEmpty() || !expiredVoucherGroup.isEmpty() || !redeemedVoucherGroup.isEmpty()
    }

    fun hasOnlyExpiredVouchers(): Boolean =
        !expiredVoucherGroup.isEmpty() && activeVoucherGroup.isEmpty() && redeemedVoucherGroup.isEmpty()


    fun notifyDataSetChanged() {
        // There should not be any expired vouchers present in the active group,
        // do a sanity check here and move them to the right group.
        checkAndCorrectVoucherStatus()
    }

    /**
     * The group keeps the caller's list itself, not a copy, and the sort runs in place, so the
     * caller's list is reordered and later edits to it show in the group.
     */
    fun setActiveVouchers(vouchers: MutableList<Voucher>) {
        if (vouchers.size > 1) {
            vouchers.sortByDescending { it.isNew }
        }
        activeVoucherGroup.vouchers = vouchers
    }

    /**
     * sortByDescending is stable, so the endDate sort decides the order and the earlier status
     * sort only orders vouchers with equal end dates.
     */
    fun setExpiredVouchers(vouchers: MutableList<Voucher>) {
        if (vouchers.size > 1) {
            vouchers.sortByDescending { it.status }
        }

        if (vouchers.size > 1) {
            vouchers.sortByDescending { it.endDate }
        }
        expiredVoucherGroup.vouchers = vouchers
    }

    /**
     * Uses the same two-pass ordering as setExpiredVouchers, so the latest end date comes first.
     */
    fun setRedeemedVouchers(vouchers: MutableList<Voucher>) {
        if (vouchers.size > 1) {
            vouchers.sortByDescending { it.status }
        }

        if (vouchers.size > 1) {
            vouchers.sortByDescending { it.endDate }
        }
        redeemedVoucherGroup.vouchers = vouchers
    }
}
