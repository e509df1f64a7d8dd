/*
 * Finds a member's active voucher whose campaign ID appears in the A/B settings reached through
 * the BasketStateChecker.
 */
package app.account.menu

import app.preferences.AccountPreferences
import android.content.Context
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.models.MemberData
import app.basket.state.BasketStateChecker
import app.membercard.MemberCardStore

class AccountAnimationSectionProvider(
    @JvmField val context: Context,
    @JvmField val accountPreferencesManager: AccountPreferences,
    @JvmField val featureFlags: BasketStateChecker,
    @JvmField val membershipRepository: MemberCardStore,
) {

    /**
     * Rewards that are not vouchers are dropped. The result is null when rewardsList is null or no
     * active voucher matches. getAbSettings() is read again for each candidate, in list order.
     */
    fun findSpendStretchVoucher(member: MemberData): Voucher? =
        member.rewardsList?.filterIsInstance<Voucher>()
            ?.filter { it.status == VoucherStatus.ACTIVE }
            ?.firstOrNull { it.campaignID in featureFlags.repo.getAbSettings().rewardCampaignIds }
}
