/*
 * Keeps one voucher with its amount, elevation and callbacks, and replays them as a
 * ClickableVoucherCard call on the Composer given to invoke.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.vouchers2.BadgeLabelAndColor
import com.renlelio.android.core.db.entities.Voucher
import kotlin.jvm.functions.Function2

internal class VoucherCardContent(
    private val modifier: Modifier,
    private val voucher: Voucher,
    private val amount: Long,
    private val badgingLabelAndColor: (Voucher) -> BadgeLabelAndColor,
    private val isLiveVoucher: (Voucher) -> Boolean,
    private val onVoucherClicked: (Voucher) -> Unit,
    private val elevation: Dp,
    private val changedFlags: Int,
    private val defaultFlags: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Arguments are positional, so this order must follow ClickableVoucherCard's parameters.
        // The badge and liveness values are passed as functions, not results, and the changed
        // flags have bit 0 set before updateChangedFlags, so 0 becomes 1.
        return ClickableVoucherCard(
            modifier,
            voucher,
            amount,
            badgingLabelAndColor,
            isLiveVoucher,
            onVoucherClicked,
            elevation,
            p1,
            updateChangedFlags(changedFlags or 0b1),
            defaultFlags
        )
    }
}
