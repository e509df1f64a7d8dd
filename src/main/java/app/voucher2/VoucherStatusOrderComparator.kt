/*
 * Comparator for sorting Voucher collections by status.
 */
package app.voucher2

import com.renlelio.android.core.db.entities.Voucher
import java.util.Comparator
import kotlin.comparisons.compareValues

// Orders vouchers by status, descending.
class VoucherStatusOrderComparator : Comparator<Voucher> {
    /**
     * Passing o2 first reverses the order, so vouchers with a null status come last.
     */
    override fun compare(o1: Voucher, o2: Voucher) = compareValues(o2.status, o1.status)
}
