/*
 * Captures a badge label and colour with a changed-flags value, and when invoked with a Composer
 * draws BadgingLabel with them, setting the lowest bit of the flags first.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.vouchers2.BadgeLabelAndColor
import kotlin.jvm.functions.Function2

internal class BadgingInfoContent(
    private val badgingInfo: BadgeLabelAndColor,
    private val changedFlags: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        return BadgingLabel(
            badgingInfo,
            p1,
            updateChangedFlags(changedFlags or 0b1)
        )
    }
}
