/*
 * Captures a modifier, size and date, and on invoke draws ComingSoonCard with them and the
 * Composer, setting the lowest bit of the stored changed flags first.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import java.util.Date
import kotlin.jvm.functions.Function2

class RewardsDateContent(
    private val modifier: Modifier,
    private val size: Dp,
    private val date: Date,
    private val changedFlags: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ComingSoonCard(modifier, size, date, p1, updateChangedFlags(changedFlags or 0b1))
    }
}
