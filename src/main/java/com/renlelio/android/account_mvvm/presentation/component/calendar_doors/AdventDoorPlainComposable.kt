/*
 * Captures the modifier, index, spacing, width, side paddings and change flags of one
 * AdventDoorPlain call, and replays that call when invoked with a Composer.
 */
package com.renlelio.android.account_mvvm.presentation.component.calendar_doors

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class AdventDoorPlainComposable(
    private val modifier: Modifier,
    private val index: Int,
    private val spacing: Float,
    private val width: Float,
    private val startPadding: Float,
    private val endPadding: Float,
    private val changedFlags: Int) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) {
    // p2 is ignored; bit 0 is forced on in the stored flags before updateChangedFlags.
    AdventDoorPlain(modifier, index, spacing, width, startPadding, endPadding, p1,
        updateChangedFlags(changedFlags or 0x1))
  }
}
