/*
 * Turns a voucher tap into an OpenRewardDetails event and passes along whether a voucher from a
 * different campaign is already selected in the current member rewards list.
 */
package com.renlelio.android.account_mvvm.presentation

import com.renlelio.android.core.db.entities.Voucher

class VoucherClickHandler(private val receiver: RewardsViewModel) : (Voucher) -> Unit {
    override fun invoke(voucher: Voucher) {
        // The flag is true only when some other Voucher with a different campaignID has isSelected
        // set. Missing member data or a missing rewards list gives null, and comparing with ==
        // true turns that into false.
        receiver.events.tryEmit(
            RewardsViewModel.Event.OpenRewardDetails(
                voucher,
                receiver.lazyMenuData.value.memberData?.rewardsList?.any { it is Voucher && it.campaignID != voucher.campaignID && it.isSelected } == true
            )
        )
    }
}
