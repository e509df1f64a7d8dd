/*
 * Voucher list item carrying an optional next-voucher date; two instances are equal exactly when
 * their dates are equal, including both being null.
 */
package com.renlelio.android.model.voucher

import app.main.core.feature.ui.voucher.list.VoucherListItem

import java.util.Date

class ComingSoonVoucher(val nextVoucher: Date? = null) : VoucherListItem {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The exact class must match, so a subclass instance never equals a ComingSoonVoucher.
    if (javaClass != other?.javaClass) return false

    other as ComingSoonVoucher

    return nextVoucher == other.nextVoucher
  }

  override fun hashCode(): Int {
    return nextVoucher?.hashCode() ?: 0
  }
}
