package app.dao

import com.renlelio.android.core.db.entities.Voucher

abstract class VoucherDao {

  abstract fun insertAll(entities: ArrayList<Voucher>)

  abstract fun getAll(): ArrayList<Voucher>

  /** Empties the voucher table and stores the given vouchers in its place. */
  open fun replaceAll(vouchers: ArrayList<Voucher>) {
    // Order matters: clearing after the insert would wipe the new rows. If insertAll throws, the
    // clear has already run.
    clearAll()
    insertAll(vouchers)
  }

  abstract fun update(voucher: Voucher)

  abstract fun clearAll()
}
