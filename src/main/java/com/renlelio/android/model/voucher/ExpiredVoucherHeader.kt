/*
 * Header state built from two flags or from a VoucherGroup, with value equality and hashing over
 * both flags.
 */
package com.renlelio.android.model.voucher

import db.ItemTypeSource

class ExpiredVoucherHeader(val isEmpty: Boolean, val isExpanded: Boolean) : ItemTypeSource {

  /**
   * isEmpty is true only for an expanded group with no vouchers; a collapsed empty group yields
   * isEmpty false.
   */
  constructor(voucherGroup: VoucherGroup) : this(voucherGroup.isExpanded && voucherGroup.isEmpty, voucherGroup.isExpanded)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as ExpiredVoucherHeader

    if (isEmpty != other.isEmpty) return false
    return isExpanded == other.isExpanded
  }

  override fun hashCode(): Int {
    // For example, isEmpty true and isExpanded false hash to 31 * 1 + 0 = 31.
    var result = if (isEmpty) 1 else 0
    result = 31 * result + (if (isExpanded) 1 else 0)
    return result
  }
}
