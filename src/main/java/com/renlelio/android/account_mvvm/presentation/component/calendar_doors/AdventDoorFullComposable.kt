/*
 * Stores every argument of one AdventDoorFull call, including the door type, the optional label
 * and voucher, and three paddings. It replays that call each time it is invoked with a Composer.
 */
package com.renlelio.android.account_mvvm.presentation.component.calendar_doors

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.core.db.entities.Voucher

class AdventDoorFullComposable(
    private val modifier: Modifier,
    private val index: Int,
    private val spacing: Float,
    private val enabled: Boolean,
    private val label: String?,
    private val voucher: Voucher?,
    private val doorType: AdventDoorType,
    private val startPadding: Float,
    private val endPadding: Float,
    private val bottomPadding: Float,
    private val changedFlags: Int) : Function2<Composer?, Int, Unit> {
  /**
   * p2 is unused. The stored flags, with bit 0 set, are passed through updateChangedFlags.
   */
  override fun invoke(p1: Composer?, p2: Int) {
    // Only the Composer comes from the caller. A null label or voucher is passed on as stored,
    // with no default put in its place.
    AdventDoorFull(modifier, index, spacing, enabled, label, voucher, doorType, startPadding, endPadding,
        bottomPadding, p1, updateChangedFlags(changedFlags or 0x1))
  }
}
