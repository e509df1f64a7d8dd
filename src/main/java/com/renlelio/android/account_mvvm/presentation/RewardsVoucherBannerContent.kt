package com.renlelio.android.account_mvvm.presentation

import androidx.compose.runtime.Composable
import com.renlelio.android.account.R
import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarFragmentArgs
import com.renlelio.android.account_mvvm.presentation.component.WarningMessageBlock
import com.renlelio.android.core.account.BannerLocationType
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.BannerType
import com.renlelio.android.ui.views.composables.AccountBannerComponent as AccountBanner
import androidx.compose.ui.res.stringResource
import app.support.VoucherUtils
import navigation.Navigator

/**
 * Renders the vouchers banner of the Rewards tab, or a warning block when there are no vouchers.
 */
@Composable
fun RewardsVoucherBannerContent(
    vouchers: List<Voucher>?,
    fragment: RewardsFragment
) {
            if (!vouchers.isNullOrEmpty()) {
                val campaignIds = fragment.accountPreferencesManager.getChristmasCampaignIds()
                // Only the first voucher's campaign id decides whether the whole list counts as
                // Christmas.
                val isChristmas = vouchers.first().campaignID in campaignIds
                val bannerType = BannerType.CHRISTMAS
                val heading = fragment.resources.getString(
                    when {
                        // Christmas lists of exactly 12 vouchers get their own heading. The count
                        // is also passed as the format argument.
                        isChristmas && vouchers.size == 12 -> 2132017534
                        isChristmas -> 2132017533
                        else -> 2132017532
                    },
                    vouchers.size
                )
                AccountBanner(
                    true,
                    bannerType,
                    heading,
                    2131099713,
                    null,
                    fragment.resources.getString(
                        when {
                            // The subheading follows the same three-way choice as the heading.
                            isChristmas && vouchers.size == 12 -> 2132017537
                            isChristmas -> 2132017536
                            else -> 2132017535
                        },
                        vouchers.size
                    ),
                    false,
                    false,
                    0,
                    false,
                    {
                        // The banner opens the advent calendar, told it was opened from this tab.
                        Navigator.navigateToDestinationWithDefaults(
                            fragment,
                            R.id.adventCalendarFragment,
                            AdventCalendarFragmentArgs(BannerLocationType.REWARDS).toBundle()
                        )
                    },
                    {},
                )
            } else {
                // The null and empty cases both show this warning. Its text depends on whether the
                // vouchers were issued inside the session window.
                val hasPendingVoucher = VoucherUtils.isWithinSessionWindow(
                    fragment.accountPreferencesManager.getVouchersIssuedDate()
                )
                val warningResId = if (hasPendingVoucher) {
                    2132017530
                } else {
                    2132017531
                }
                WarningMessageBlock(
                    stringResource(warningResId),
                )
            }
}
