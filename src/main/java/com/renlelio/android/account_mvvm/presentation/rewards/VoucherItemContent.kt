/*
 * Holds one voucher's display values, already-resolved badge info and flags, and on invoke draws
 * VoucherCard with them and the Composer.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.vouchers2.BadgeLabelAndColor
import com.renlelio.android.core.db.entities.Voucher
import kotlin.jvm.functions.Function2

internal class VoucherItemContent(
    private val modifier: Modifier,
    private val voucher: Voucher,
    private val amount: Long,
    private val badgingInfo: BadgeLabelAndColor,
    private val showBadge: Boolean,
    private val isHighlighted: Boolean,
    private val elevation: Dp,
    private val changedFlags: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Unlike VoucherCardContent, this passes no default flags. Badge info and highlighting are
        // fixed values, and the changed flags get their lowest bit set before updateChangedFlags,
        // so 6 becomes 7.
        VoucherCard(
            modifier,
            voucher,
            amount,
            badgingInfo,
            showBadge,
            isHighlighted,
            elevation,
            p1,
            updateChangedFlags(changedFlags or 0b1)
        )
    }
}
