/*
 * Wraps one call to MembersWeekInfoScreenMainComponent as a (Composer, Int) function, keeping the
 * model, visibility and flag values so the same call can be made again with any Composer.
 */
package com.renlelio.android.golden_ticket.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class MinoMexDialogComposable(
  val model: MembersWeekBottomSheetViewModel,
  val isVisible: Boolean,
  val changedFlags: Int,
  val defaultFlags: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(param0: Composer, param1: Int): Unit {
    val `$composer`: Composer = param0
    // param1 is not read; the stored changedFlags get their lowest bit set and pass through
    // updateChangedFlags, while defaultFlags go through unchanged.
    MembersWeekInfoScreenMainComponent(
          model = this.model,
          isVisible = this.isVisible,
          `$composer` = `$composer`,
          `$changed` = updateChangedFlags(this.changedFlags or 1),
          `$default` = this.defaultFlags
        )
  }
}
