package com.renlelio.android.account_mvvm.presentation

import androidx.compose.runtime.Composer
import com.renlelio.android.account_mvvm.presentation.component.WarningMessageBlock
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.BannerType
import com.renlelio.android.ui.views.composables.AccountBannerComponent as AccountBanner
import resources.stringResource
import app.support.VoucherUtils

/**
 * Renders the vouchers banner of the Rewards tab, or a warning block when there are no vouchers.
 */
class RewardsVoucherBannerContent(
    val vouchers: List<Voucher>?,
    val fragment: RewardsFragment
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // This is the usual Compose skip. When the changed bits show no change and the composer
        // may skip, nothing is redrawn.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (!vouchers.isNullOrEmpty()) {
                // Each branch uses its own group key, so Compose can tell the banner and the
                // warning apart when the list switches between empty and not empty.
                composer.startReplaceableGroup(-1375935893)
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
                    RewardsActionFunction(fragment, 0),
                    RewardsBannerCloseAction(0),
                    composer,
                    54,
                    48,
                    976,
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1374504561)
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
                    0,
                    composer,
                    stringResource(warningResId, composer),
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
