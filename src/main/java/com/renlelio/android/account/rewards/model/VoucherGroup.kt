/*
 * Wraps a mutable voucher list with add, remove and emptiness checks plus an expanded flag; the
 * whole list can also be replaced.
 */
package com.renlelio.android.account.rewards.model

import com.renlelio.android.core.db.entities.Voucher

data class VoucherGroup(private val isWithHeader: Boolean, var isExpanded: Boolean = false) {
    var vouchers = mutableListOf<Voucher>()

    fun addVoucher(voucher: Voucher) {
        vouchers.add(voucher)
    }

    fun removeVoucher(voucher: Voucher) {
        vouchers.remove(voucher)
    }

    fun isEmpty(): Boolean {
        return vouchers.isEmpty()
    }

}
