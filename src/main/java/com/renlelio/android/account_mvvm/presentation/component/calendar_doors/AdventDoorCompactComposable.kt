/*
 * Packs the arguments of one AdventDoorCompact call into a function of a Composer and an int that
 * replays that call unchanged.
 */
package com.renlelio.android.account_mvvm.presentation.component.calendar_doors

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class AdventDoorCompactComposable(
    private val modifier: Modifier,
    private val index: Int,
    private val spacing: Float,
    private val width: Float,
    private val height: Float,
    private val changedFlags: Int) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) {
    // p2 is ignored; the stored flags, with bit 0 forced on, go through updateChangedFlags.
    AdventDoorCompact(modifier, index, spacing, width, height, p1, updateChangedFlags(changedFlags or 0x1))
  }
}
