/*
 * Turns a voucher's stored badging state into the label and colour to show. The colour step reruns
 * the label logic, so a voucher whose label works out as new is always green, whatever its stored
 * signalling status.
 */
package app.vouchers2

import com.renlelio.android.R
import com.renlelio.android.core.db.entities.VoucherBadgingColor
import com.renlelio.android.core.db.entities.VoucherBadgingLabel
import com.renlelio.android.core.db.entities.Voucher
import app.support2.DateUtils

object VoucherBadging {

    private fun getBadgingText(voucher: Voucher, selectionMode: Boolean): String {
        // Null when the voucher has no end date, which makes the one-day check below false.
        val daysUntilExpiry = voucher.endDate?.let { DateUtils.DayDifference.daysUntil(it) }
        return when {
            // Branches are tried in order. For example, a new, selected, selectable voucher whose
            // stored label is SELECTED, shown outside selection mode with five days left, fails
            // the first two branches and gets an empty label from the third.
            voucher.stateBadging?.badgingLabel == VoucherBadgingLabel.SELECTED &&
                    selectionMode &&
                    voucher.isSelectable &&
                    voucher.isSelected -> voucher.stateBadging?.badgingLabel?.toStringLabel().orEmpty()
            (daysUntilExpiry == 1 && voucher.isNew)
                    || (!voucher.isSelected && voucher.isNew)
                    || (!voucher.isSelectable && voucher.isNew) -> VoucherBadgingLabel.NEW.toStringLabel()
            voucher.stateBadging?.badgingLabel == VoucherBadgingLabel.SELECTED -> ""
            else -> voucher.stateBadging?.badgingLabel?.toStringLabel().orEmpty()
        }
    }

    fun createBadgeLabelAndColor(voucher: Voucher, selectionMode: Boolean): BadgeLabelAndColor {
        return BadgeLabelAndColor(
            expiryLabel = voucher.stateBadging?.expiryLabel.orEmpty(),
            badgeLabel = getBadgingText(voucher, selectionMode),
            badgeColor = when {
                // getBadgingText runs a second time here with the same arguments, so a new voucher
                // with no stateBadging still turns green.
                voucher.stateBadging?.signalingStatus == VoucherBadgingColor.GREEN ||
                        (getBadgingText(voucher, selectionMode) == VoucherBadgingLabel.NEW.toStringLabel()) ->
                    R.color.green
                voucher.stateBadging?.signalingStatus == VoucherBadgingColor.RED ->
                    R.color.red
                else -> {
                    0
                }
            }
        )
    }
}
