package app.voucher2

import com.renlelio.android.core.db.entities.Voucher
import java.util.Comparator
import kotlin.comparisons.compareValues

// Orders vouchers by end date, latest first.
class VoucherEndDateComparator : Comparator<Voucher> {
    /**
     * Arguments are swapped, o2 before o1, so later end dates sort first.
     */
    override fun compare(o1: Voucher, o2: Voucher) = compareValues(o2.endDate, o1.endDate)
}
