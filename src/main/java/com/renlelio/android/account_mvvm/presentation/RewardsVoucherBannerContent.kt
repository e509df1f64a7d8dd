/*
 * Chooses between a voucher banner and a warning, depending on the vouchers list. When there are
 * vouchers, it reads the Christmas campaign IDs from the account preferences to pick the heading
 * and body strings, both formatted with the voucher count, and a tap on the banner opens the
 * advent calendar. When the list is null or empty, it shows one of two warnings, depending on
 * whether the vouchers issued date falls within the session window.
 */
package com.renlelio.android.account_mvvm.presentation

import androidx.compose.runtime.Composable
import com.renlelio.android.account.R
import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarFragmentArgs
import com.renlelio.android.account_mvvm.presentation.component.WarningMessageBlock
import com.renlelio.android.core.account.BannerLocationType
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.BannerType
import com.renlelio.android.ui.views.composables.AccountBannerComponent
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
                // Only the first voucher's campaign ID decides the Christmas case for the whole
                // list.
                val isChristmas = vouchers.first().campaignID in campaignIds
                val bannerType = BannerType.CHRISTMAS
                val heading = fragment.resources.getString(
                    when {
                        // Branches are checked in order: exactly twelve Christmas vouchers take
                        // the first string, any other Christmas count takes the second, and
                        // everything else takes the third; for example, 5 Christmas vouchers give
                        // is_christmas formatted with 5.
                        isChristmas && vouchers.size == 12 -> R.string.rewards_voucher_banner_content_string_4
                        isChristmas -> R.string.is_christmas
                        else -> R.string.rewards_voucher_banner_content_string_3
                    },
                    vouchers.size
                )
                AccountBannerComponent(
                    true,
                    bannerType,
                    heading,
                    R.color.account_animation_item,
                    null,
                    fragment.resources.getString(
                        when {
                            // The body text follows the same three-way choice as the heading,
                            // again with the voucher count as its format argument.
                            isChristmas && vouchers.size == 12 -> R.string.rewards_voucher_banner_content_string_6
                            isChristmas -> R.string.rewards_voucher_banner_content_is_christmas
                            else -> R.string.rewards_voucher_banner_content_string_5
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
                val hasPendingVoucher = VoucherUtils.isWithinSessionWindow(
                    fragment.accountPreferencesManager.getVouchersIssuedDate()
                )
                val warningResId = if (hasPendingVoucher) {
                    R.string.rewards_voucher_banner_content_string
                } else {
                    R.string.rewards_voucher_banner_content_string_2
                }
                // Unlike the heading and body, which are read from fragment.resources, the warning
                // text is resolved with stringResource during composition.
                WarningMessageBlock(
                    stringResource(warningResId),
                )
            }
}
