/*
 * Works out when an entered voucher's countdown ends: the entered date, or now if it is missing,
 * plus countdown hours, with 0 read as 12. Entered at 10:00 with countdown 0 gives 22:00.
 */
package app.vouchers2

import com.renlelio.android.core.db.entities.Voucher
import java.util.Calendar
import java.util.Date

object VoucherDates {
    fun calculateExpiryDate(voucher: Voucher): Date {
        val calendar = Calendar.getInstance()
        calendar.time = voucher.enteredDate ?: Date()
        calendar.add(
            Calendar.HOUR,
            when (voucher.countdown) {
                0 -> 12
                else -> voucher.countdown
            }
        )
        return calendar.time
    }
}
