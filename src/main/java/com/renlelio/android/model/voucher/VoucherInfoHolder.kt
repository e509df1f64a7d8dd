/*
 * Keeps active and expired vouchers in two VoucherGroups and tells registered java.util.Observer
 * instances when they change. setActiveVouchers and setExpiredVouchers fill the groups without
 * notifying, while notifyDataSetChanged, openOrCloseExpiredGroup and removeExpiredVoucher notify.
 * Before each notification, any voucher that VoucherHelper reports expired moves from the active
 * group to the expired group. notifyTicker runs that check itself and notifies only when something
 * moved.
 */
package com.renlelio.android.model.voucher

import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus

import app.main.core.helpers.voucher.VoucherHelper

import java.util.ArrayList
import java.util.Observer

class VoucherInfoHolder(private val voucherHelper: VoucherHelper) {

    // region PUBLIC FIELDS
    val activeVoucherGroup: VoucherGroup = VoucherGroup(false)
    val expiredVoucherGroup: VoucherGroup = VoucherGroup(true)
    var voucherCopy: String? = null
    // endregion

    // region OBSERVERS
    val observers: MutableList<Observer> = ArrayList()
    // endregion

    fun addObserver(observer: Observer) {
        observers.add(observer)
    }

    fun hasActiveVouchers(): Boolean = !activeVoucherGroup.isEmpty

    fun hasAnyVoucher(): Boolean = !activeVoucherGroup.isEmpty || !expiredVoucherGroup.isEmpty

    /**
     * Notifies the data is changed.
     */
    fun notifyDataSetChanged() {
        notifyObservables()
    }

    /**
     * Ticker calls this to indicate a change. Checks for [Voucher]s that have just
     * expired and notifies only if any was found.
     */
    fun notifyTicker() {
        // notifyDataSetChanged repeats the same check before calling the observers.
        if (checkAndCorrectVoucherStatus()) {
            notifyDataSetChanged()
        }
    }

    fun openOrCloseExpiredGroup(open: Boolean) {
        expiredVoucherGroup.isExpanded = open
        notifyObservables()
    }

    /**
     * Removes an expired voucher from the expired list.
     */
    fun removeExpiredVoucher(voucher: Voucher) {
        expiredVoucherGroup.removeVoucher(voucher)
        notifyObservables()
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    fun setActiveVouchers(vouchers: MutableList<Voucher>) {
        // Stores the caller's list itself, so later edits on either side are shared; no observer
        // is notified.
        activeVoucherGroup.vouchers = vouchers
    }

    fun setExpiredVouchers(vouchers: MutableList<Voucher>) {
        expiredVoucherGroup.vouchers = vouchers
    }

    // region HELPERS
    private fun checkAndCorrectVoucherStatus(): Boolean {
        var changed = false
        val copyList = activeVoucherGroup.vouchers
        // copyList is the live active list; walking from the end keeps indices still to visit
        // valid when moveVoucher removes the current entry.
        for (i in copyList.indices.reversed()) {
            val voucher = copyList[i]
            if (voucherHelper.isExpired(voucher)) {
                // ACTIVE becomes EXPIRED and ENTERED becomes REDEEMED; any other status is kept,
                // but the voucher still moves.
                if (VoucherStatus.ACTIVE == voucher.status) {
                    voucher.status = VoucherStatus.EXPIRED
                } else if (VoucherStatus.ENTERED == voucher.status) {
                    voucher.status = VoucherStatus.REDEEMED
                }
                changed = true
                moveVoucher(voucher)
            }
        }

        return changed
    }

    private fun moveVoucher(voucher: Voucher) {
        activeVoucherGroup.removeVoucher(voucher)
        expiredVoucherGroup.addVoucher(voucher)
    }

    private fun notifyObservables() {
        checkAndCorrectVoucherStatus()
        for (observer in observers) {
            // Both arguments are null, so observers receive no source or payload and must read
            // this holder again.
            observer.update(null, null)
        }
    }

    // endregion
}
