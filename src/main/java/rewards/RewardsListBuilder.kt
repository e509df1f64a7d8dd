/*
 * Builds one ordered display list from the voucher groups in the manager's voucherInfoHolder and
 * wraps it in a RewardData. The list is read from the holder and not from the response argument,
 * so categorizeVouchers must already have filled the holder for the same data. The order is new
 * active vouchers, a coming-soon marker, non-new ACTIVE vouchers, other non-new active-group
 * vouchers, redeemed vouchers, then expired vouchers.
 */
package rewards

import com.renlelio.android.account.rewards.model.ComingSoonVoucher
import com.renlelio.android.account.rewards.network.response.VoucherHubResponse
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import db.ItemTypeSource
import io.reactivex.rxjava3.functions.Function
import rewards.VoucherManager.RewardData
import app.voucher2.VoucherEndDateComparator
import app.voucher2.VoucherEndDateOrderComparator
import app.voucher2.VoucherStatusComparator
import app.voucher2.VoucherStatusOrderComparator
import app.voucher2.VoucherUtils

class RewardsListBuilder(private val manager: VoucherManager) : Function<VoucherHubResponse, RewardData> {

    override fun apply(response: VoucherHubResponse): RewardData {
        val model = manager.voucherInfoHolder
        val rewardsList: List<ItemTypeSource> = buildList {

            // New active
            for (it in model.activeVoucherGroup.vouchers) { if (it.isNew && VoucherUtils.isActiveVoucher(it)) add(it) }

            //Coming soon
            model.comingSoonDate?.apply {
                add(ComingSoonVoucher(this))
            }

            // Started active
            for (it in model.activeVoucherGroup.vouchers) { if (VoucherStatus.ACTIVE === it.status && !it.isNew && VoucherUtils.isActiveVoucher(it)) add(it) }

            // Active-group vouchers with another status
            for (it in model.activeVoucherGroup.vouchers) {
                // All three active-group loops drop vouchers that fail isActiveVoucher, and new
                // ones appear only at the top: A (new), B (ACTIVE) and C (another status), with a
                // coming-soon date set, give A, marker, B, C.
                if (VoucherStatus.ACTIVE !== it.status && !it.isNew && VoucherUtils.isActiveVoucher(it)) {
                    add(it)
                }
            }

            // Redeemed vouchers
            val redeemedVoucherList = model.redeemedVoucherGroup.vouchers.toMutableList()
            // sortWith is stable, so the comparator applied second sets the final order and the
            // first only orders vouchers that the second treats as equal; lists of zero or one
            // voucher are left as they are.
            if (redeemedVoucherList.size > 1) redeemedVoucherList.sortWith(VoucherStatusOrderComparator())
            if (redeemedVoucherList.size > 1) redeemedVoucherList.sortWith(VoucherEndDateOrderComparator())
            addAll(redeemedVoucherList)

            // Expired vouchers
            val expiredVoucherList: MutableList<Voucher> = model.expiredVoucherGroup.vouchers.toMutableList()
            // Uses the same two-pass stable sort as the redeemed list, with the expired-list
            // comparators.
            if (expiredVoucherList.size > 1) expiredVoucherList.sortWith(VoucherStatusComparator())
            if (expiredVoucherList.size > 1) expiredVoucherList.sortWith(VoucherEndDateComparator())
            addAll(expiredVoucherList)
        }

        // Only rewardsList is set; countdownVouchers and minoMex stay null.
        return RewardData(rewardsList)
    }
}
