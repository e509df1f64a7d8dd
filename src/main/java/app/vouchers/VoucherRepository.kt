/*
 * Keeps stored vouchers in step with redeem results and hub responses through VoucherDao.
 * applyRedeemedVoucher sets one voucher's countdown flag and status, then updates it. syncVouchers
 * filters the hub's started vouchers, adjusts the redeemed ones, saves the ids of new active
 * vouchers for badging, sorts, appends countdown vouchers and stores the result. Stored rows are
 * split by isCountdownVoucher when read back.
 */
package app.vouchers

import android.content.SharedPreferences
import app.bff.BffDataSource
import app.basket.state.BasketStateChecker
import app.dao.VoucherDao
import app.preferences.AccountPreferences
import app.vouchers2.VoucherComparator
import app.vouchers2.VoucherEnteredDateChecker
import com.renlelio.android.account.rewards.network.response.RedeemVoucherResponse
import com.renlelio.android.account.rewards.network.response.VoucherHubResponse
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.LinkedHashSet

class VoucherRepository(
        private val accountPreferences: AccountPreferences,
        val retrofitService: BffDataSource,
        private val voucherDao: VoucherDao,
        private val voucherHelper: VoucherEnteredDateChecker,
        val featureFlags: BasketStateChecker,
) {
    /**
     * Does nothing when response.voucher is null. The countdown flag is set before the status is
     * chosen because the COMPETITION branch reads it.
     */
    fun applyRedeemedVoucher(response: RedeemVoucherResponse, countdown: Boolean) {
        response.voucher?.let { voucher ->
            voucher.isCountdownVoucher = countdown

            // The first matching branch wins. SHOW and BOOK_AND_SHOW become ENTERED and get
            // today's entered date, and a countdown COMPETITION becomes REDEEMED. Anything else
            // becomes ENTERED only if it ends later than now: ending tomorrow gives ENTERED, while
            // ending yesterday or having no end date keeps the status.
            voucher.status = when {
                voucher.type == VoucherType.SHOW ||
                        voucher.type == VoucherType.BOOK_AND_SHOW -> {
                    // Set entered date when redeeming show voucher
                    voucher.enteredDate = Date()
                    VoucherStatus.ENTERED
                }
                voucher.type == VoucherType.COMPETITION && voucher.isCountdownVoucher -> {
                    VoucherStatus.REDEEMED
                }
                else -> {
                    // Make sure the voucher has not expired.
                    val today = Calendar.getInstance()
                    val endDate = voucher.endDate
                    if (endDate != null && endDate.after(today.time)) {
                        VoucherStatus.ENTERED
                    } else {
                        voucher.status
                    }
                }
            }

            voucherDao.update(voucher)
        }
    }

    /** The stored vouchers as the voucher hub's started ones (countdown vouchers aside), in their stored order. */
    fun getAllRewards(): VoucherHubResponse =
            VoucherHubResponse().apply { setVouchers(voucherDao.getAll().filter { !it.isCountdownVoucher }) }

    companion object {
        @JvmStatic
        fun syncVouchers(response: VoucherHubResponse, repository: VoucherRepository) {
            // Works on a copy, so removals and the countdown append leave response.startedVouchers
            // unchanged.
            val sharedVouchersFromHub = response.startedVouchers.toMutableList()
            val voucherDao = repository.voucherDao
            // Read before the store is rewritten, because these non-countdown rows feed
            // entered-date restoring and the badge comparison.
            val retainedVouchers: List<Voucher> = voucherDao.getAll()
                    .filter { !it.isCountdownVoucher }
            val voucherHelper = repository.voucherHelper
            // Drop invalid vouchers that are not benefits
            for (index in sharedVouchersFromHub.indices.reversed()) {
                val voucher = sharedVouchersFromHub[index]
                if (!voucher.isValid() && voucher.isBenefit == false) {
                    sharedVouchersFromHub.remove(voucher)
                }
            }
            for (voucher in sharedVouchersFromHub) {
                // Only REDEEMED vouchers change here. Shows take back the entered date from their
                // stored copy, CATERING vouchers and selected selectable ones are marked expired,
                // and any other voucher whose end date is still ahead becomes ENTERED.
                when (voucher.status) {
                    VoucherStatus.REDEEMED ->
                        when {
                            voucher.type == VoucherType.SHOW ||
                                    voucher.type == VoucherType.BOOK_AND_SHOW ->
                                // Restore entered date for redeemed shows from the stored vouchers
                                voucherHelper.restoreEnteredDate(retainedVouchers, voucher)
                            voucher.type == VoucherType.CATERING -> {
                                voucherHelper.markExpired(voucher)
                            }
                            voucher.isSelectable && voucher.isSelected -> {
                                voucherHelper.markExpired(voucher)
                            }
                            else -> {
                                // Make sure the voucher has not expired.
                                val today = Calendar.getInstance()
                                val endDate = voucher.endDate
                                if (endDate != null && endDate.after(today.time)) {
                                    voucher.status = VoucherStatus.ENTERED
                                }
                            }
                        }
                    else -> {}
                }
            }

            val retainedVoucherIds = retainedVouchers.map { it.id }
            val serverVoucherIds = sharedVouchersFromHub.map { it.id }
            // Compares ordered id lists taken before sorting, so stored [a, b] against hub [b, a]
            // counts as a difference, just as an added or removed id does.
            val shouldDisplayBadge = retainedVoucherIds != serverVoucherIds
            val newVoucherIdsToDisplayBadge = LinkedHashSet<String>()
            if (shouldDisplayBadge) {
                // A voucher counts as new when it is ACTIVE and not contained in the stored list
                // by Voucher equality.
                sharedVouchersFromHub
                        .filter { it.status == VoucherStatus.ACTIVE }
                        .filterNot { retainedVouchers.contains(it) }
                        .forEach { newVoucherIdsToDisplayBadge.add(it.id) }
            }
            // When there is at least one new id, the old set is cleared and the new ids go under
            // the account email plus "_new_rewards_ids" through an asynchronous apply(). The
            // badge-removed flag is then reset to false.
            if (newVoucherIdsToDisplayBadge.isNotEmpty()) {
                val accountPreferences = repository.accountPreferences
                accountPreferences.clearNewRewardsIds()
                val editor: SharedPreferences.Editor = accountPreferences.preferences.edit()
                editor.putStringSet(accountPreferences.accountEmail + "_new_rewards_ids", newVoucherIdsToDisplayBadge)
                editor.apply()
                accountPreferences.setRewardBadgingRemoved(false)
            }

            // Order the vouchers before storing them
            Collections.sort(sharedVouchersFromHub, VoucherComparator())
            // Stored countdown rows are read before the store is replaced, so that redeemed show
            // countdown vouchers from the hub can take back their entered dates.
            val countdownRewards: List<Voucher> = voucherDao.getAll()
                    .filter { it.isCountdownVoucher }
            val countdownVouchers = response.countdownVouchers
            // Restore entered date for redeemed show countdown vouchers
            countdownVouchers
                    ?.filter {
                        (it.type == VoucherType.SHOW || it.type == VoucherType.BOOK_AND_SHOW) &&
                                it.status == VoucherStatus.REDEEMED
                    }
                    ?.forEach { countdownReward ->
                        voucherHelper.restoreEnteredDate(countdownRewards, countdownReward)
                    }
            // Countdown vouchers are appended after sorting and keep their response order at the
            // end. A null list appends nothing.
            countdownVouchers?.let {
                sharedVouchersFromHub.addAll(it)
            }
            voucherDao.replaceAll(ArrayList(sharedVouchersFromHub))
        }
    }
}
