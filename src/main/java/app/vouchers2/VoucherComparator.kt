package app.vouchers2

import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType
import com.renlelio.android.core.db.entities.VoucherType.BOOK_AND_SHOW
import java.util.Calendar
import java.util.Date

/**
 * Sorts vouchers by expiry: entered show vouchers by the end of their countdown, the others by end date.
 */
class VoucherComparator : Comparator<Voucher> {

    private val now: Long = Date().time

    /**
     * Ascending, so earlier expiry comes first. A missing end date counts as the current time,
     * read once when the comparator is created.
     */
    override fun compare(voucher1: Voucher, voucher2: Voucher): Int {
        return when {
            isEnteredShow(voucher1) && isEnteredShow(voucher2) -> compareLong(
                expiryMillis(voucher1),
                expiryMillis(voucher2)
            )
            isEnteredShow(voucher1) -> compareLong(expiryMillis(voucher1), voucher2.endDate?.time ?: now)
            isEnteredShow(voucher2) -> compareLong(voucher1.endDate?.time ?: now, expiryMillis(voucher2))
            else -> {
                val rightDate: Long = voucher1.endDate?.time ?: now
                val leftDate: Long = voucher2.endDate?.time ?: now
                compareLong(rightDate, leftDate)
            }
        }
    }

    /**
     * Only BOOK_AND_SHOW or SHOW vouchers with status ENTERED count here.
     */
    private fun isEnteredShow(voucher: Voucher): Boolean =
        (voucher.type == BOOK_AND_SHOW || voucher.type == VoucherType.SHOW) && voucher.status == VoucherStatus.ENTERED

    private fun compareLong(i1: Long, i2: Long): Int {
        return if (i1 < i2) -1
        else if (i1 > i2) 1
        else 0
    }

    private companion object {
        /**
         * Must match VoucherDates.calculateExpiryDate. For example, entered at 10:00 with
         * countdown 0 gives 22:00, because 0 means 12 hours.
         */
        private fun expiryMillis(voucher: Voucher): Long {
            val calendar = Calendar.getInstance()
            calendar.time = voucher.enteredDate ?: Date()
            calendar.add(
                Calendar.HOUR,
                when (voucher.countdown) {
                    0 -> 12
                    else -> voucher.countdown
                }
            )
            return calendar.timeInMillis
        }
    }
}
