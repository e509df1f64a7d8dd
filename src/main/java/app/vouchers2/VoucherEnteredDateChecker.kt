/*
 * Decides whether a voucher can no longer be used, and carries the entered state over from a
 * cached copy. restoreEnteredDate finds the equal voucher among the cached ones. It copies the
 * date and sets ENTERED only when that copy has an entered date and isExpired returns false for
 * it. isExpired uses the VoucherDates countdown for entered or redeemed show types, and the end
 * date in other cases.
 */
package app.vouchers2

import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherStatus.ENTERED
import com.renlelio.android.core.db.entities.VoucherStatus.REDEEMED
import com.renlelio.android.core.db.entities.VoucherType
import com.renlelio.android.core.db.entities.VoucherType.BOOK_AND_SHOW
import app.core.tracking.CheckoutErrorReporter
import java.util.ArrayList
import java.util.Calendar

class VoucherEnteredDateChecker(private val diagnosticHelper: CheckoutErrorReporter) {

    fun restoreEnteredDate(cachedVouchers: List<Voucher>, voucher: Voucher) {
        val vouchers = cachedVouchers.indexOf(voucher).takeIf { index -> index != -1 }
            ?.let { index -> cachedVouchers[index] }
        // Expiry is judged by the cached copy's type and status, not by the incoming voucher's.
        if (vouchers?.enteredDate != null && !isExpired(vouchers)) {
            voucher.enteredDate = vouchers.enteredDate
            voucher.status = VoucherStatus.ENTERED
        }
    }

    fun isExpired(voucher: Voucher): Boolean {
        val showVoucherEntered = (
                voucher.type == BOOK_AND_SHOW &&
                        (voucher.status == ENTERED || voucher.status == REDEEMED))
        val sparkleVoucherEntered = (
                voucher.type == VoucherType.SHOW &&
                        (voucher.status == ENTERED || voucher.status == REDEEMED))
        val cateringVoucherEntered = (
                voucher.type == VoucherType.CATERING &&
                        (voucher.status == ENTERED || voucher.status == REDEEMED))
        val multiChannelVoucherEntered = (
                voucher.type == VoucherType.MULTI_CHANNEL &&
                        (voucher.status == ENTERED || voucher.status == REDEEMED))
        return when {
            showVoucherEntered || sparkleVoucherEntered -> {
                // An entered or redeemed show voucher with no date is reported and counted as not
                // expired.
                if (voucher.enteredDate == null) {
                    diagnosticHelper.recordException(RuntimeException("Entered date == null"))
                    false
                } else {
                    val expiry = VoucherDates.calculateExpiryDate(voucher)
                    val now = Calendar.getInstance().time
                    // A missing end date counts as passed. For example, a voucher entered at 08:00
                    // with countdown 0 expires at 20:00, so at 21:00 beforeNow is true even if the
                    // end date is still ahead.
                    val endPassed = !(voucher.endDate?.after(Calendar.getInstance().time) ?: false)
                    val beforeNow = expiry.before(now)
                    endPassed || beforeNow
                }
            }
            // Entered or redeemed catering and multi-channel vouchers are always expired, whatever
            // their dates.
            cateringVoucherEntered || multiChannelVoucherEntered -> true
            else -> {
                !(voucher.endDate?.after(Calendar.getInstance().time) ?: false)
            }
        }
    }

    /** Moves a redeemed voucher that can no longer be used to the expired status. */
    fun markExpired(voucher: Voucher) {
        voucher.status = VoucherStatus.EXPIRED
    }

    class Marker
}
