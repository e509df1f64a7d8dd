package app.voucher2

import com.renlelio.android.core.db.entities.Voucher
import java.util.Calendar

object VoucherUtils {

    // A benefit is always active; any other voucher only once it has a start date that is not in the future.
    fun isActiveVoucher(voucher: Voucher): Boolean {
        // A null isBenefit counts as not a benefit.
        if (voucher.isBenefit == true) {
            return true
        }

        val startDate = voucher.startDate
        // A null start date is inactive; a start equal to now counts as active.
        return startDate != null && startDate.after(Calendar.getInstance().time).not()
    }
}
