/*
 * Stateless checks on session age, link targets and voucher expiry, each computed from its
 * arguments and the current clock.
 */
package app.support

import android.net.Uri
import app.deeplink.DeepLinkResolver
import app.vouchers2.VoucherDates
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType
import java.util.Calendar

class VoucherUtils {
    companion object {
        @JvmStatic
        fun isWithinSessionWindow(lastAuthenticated: Long): Boolean {
            // A value of -1 always gives false; otherwise the check holds only while fewer than
            // 5400000 ms have passed since lastAuthenticated.
            return lastAuthenticated != -1L &&
                    5400000L > System.currentTimeMillis() - lastAuthenticated
        }

        @JvmStatic
        fun isInternalLink(
            url: String?,
            external: Boolean,
            deeplinkBuilder: DeepLinkResolver
        ): Boolean {
            // A url under the shop prefix counts as internal when it is the bare root, with or
            // without a trailing slash, or when the resolver maps it to a non-empty link.
            return !external &&
                    url != null &&
                    url.startsWith("https://www.shop.example") &&
                            (url == "https://www.shop.example/" ||
                                    url == "https://www.shop.example" ||
                                    deeplinkBuilder.getLinkUrl(Uri.parse(url)).isNotEmpty())
        }

        @JvmStatic
        fun isVoucherExpired(voucher: Voucher): Boolean {
            val isEnteredBookAndVoucher = (voucher.type == VoucherType.BOOK_AND_SHOW) &&
                    (voucher.status == VoucherStatus.ENTERED || voucher.status == VoucherStatus.REDEEMED)
            val isEnteredShowVoucher = (voucher.type == VoucherType.SHOW) &&
                    (voucher.status == VoucherStatus.ENTERED || voucher.status == VoucherStatus.REDEEMED)

            // Entered or redeemed SHOW and BOOK_AND_SHOW vouchers are expired without an entered
            // date. With one, they are expired when the end date is missing or not after now, or
            // when the computed expiry date has passed. Any other voucher is expired unless its
            // end date lies after now.
            return if (isEnteredBookAndVoucher || isEnteredShowVoucher) {
                if (voucher.enteredDate == null) {
                    true
                } else {
                    val dateExpired = VoucherDates.calculateExpiryDate(voucher)
                    val now = Calendar.getInstance().time
                    val isExpired = voucher.endDate?.after(Calendar.getInstance().time) ?: false
                    !isExpired || dateExpired.before(now)
                }
            } else {
                !(voucher.endDate?.after(Calendar.getInstance().time) ?: false)
            }
        }
    }
}
