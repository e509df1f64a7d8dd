/*
 * Keeps a voucher list, a selected index and per-voucher callbacks, and on invoke renders
 * RewardsCarousel with them and the given Composer.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.vouchers2.BadgeLabelAndColor
import com.renlelio.android.core.db.entities.Voucher
import kotlin.jvm.functions.Function2

internal class RewardsCarouselLambda(
    private val rewardsList: List<Voucher>,
    private val selectedIndex: Int,
    private val badgingLabelAndColor: (Voucher) -> BadgeLabelAndColor,
    private val isLiveVoucher: (Voucher) -> Boolean,
    private val onVoucherClicked: (Voucher) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
      // Arguments are positional, so their order here must match RewardsCarousel's parameter
      // order; the changed flags get their lowest bit set first.
      RewardsCarousel(
          rewardsList,
          selectedIndex,
          badgingLabelAndColor,
          isLiveVoucher,
          onVoucherClicked,
          p1,
          updateChangedFlags(changedFlags or 0b1),
          defaultFlags
      )
    }
}
