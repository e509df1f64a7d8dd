/*
 * Mutable holder of Voucher entities with header and expanded flags; equals and hashCode cover
 * both flags and the current list, so they change whenever the group is edited.
 */
package com.renlelio.android.model.voucher

import com.renlelio.android.core.db.entities.Voucher

class VoucherGroup @JvmOverloads constructor(
  val isWithHeader: Boolean,
  var isExpanded: Boolean = false
) {

    /**
     * The list can be replaced wholesale; isEmpty, equals and hashCode always read the current
     * one.
     */
    var vouchers: MutableList<Voucher> = ArrayList()

    fun addVoucher(voucher: Voucher) {
        vouchers.add(voucher)
    }

    fun removeVoucher(voucher: Voucher) {
        // Removes only the first equal element and does nothing if none matches.
        vouchers.remove(voucher)
    }

    val isEmpty: Boolean
        get() = vouchers.isEmpty()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other.javaClass) return false

      other as VoucherGroup

      if (isWithHeader != other.isWithHeader) return false
      if (isExpanded != other.isExpanded) return false
      return vouchers == other.vouchers
    }

    override fun hashCode(): Int {
      var result = if (isWithHeader) 1 else 0
      result = 31 * result + (if (isExpanded) 1 else 0)
      result = 31 * result + vouchers.hashCode()
      return result
    }
}
