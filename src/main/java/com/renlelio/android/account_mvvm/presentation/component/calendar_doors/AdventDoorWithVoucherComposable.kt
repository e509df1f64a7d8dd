/*
 * Holds the modifier, index, spacing, optional voucher, three paddings and change flags of one
 * AdventDoorWithVoucher call. It repeats that call with the Composer it is given, so the door can
 * be drawn again from the same inputs.
 */
package com.renlelio.android.account_mvvm.presentation.component.calendar_doors

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.core.db.entities.Voucher

class AdventDoorWithVoucherComposable(
    private val modifier: Modifier,
    private val index: Int,
    private val spacing: Float,
    private val voucher: Voucher?,
    private val startPadding: Float,
    private val endPadding: Float,
    private val bottomPadding: Float,
    private val changedFlags: Int) : Function2<Composer?, Int, Unit> {
  /**
   * p2 is ignored. The stored changedFlags, with bit 0 forced on, go through updateChangedFlags instead.
   */
  override fun invoke(p1: Composer?, p2: Int) {
    // A null voucher is forwarded as is.
    AdventDoorWithVoucher(modifier, index, spacing, voucher, startPadding, endPadding, bottomPadding,
        p1, updateChangedFlags(changedFlags or 0x1))
  }
}
