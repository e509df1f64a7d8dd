/*
 * Holds the arguments of one adventDoor call so the Composer can run that call again later,
 * passing the stored door number, voucher, door type, click handler and default mask.
 */
package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.AdventDoorType
import com.renlelio.android.core.db.entities.Voucher

class AdventDoorContent(
  val doorNumber: Int,
  val `$voucher`: Voucher?,
  val doorType: AdventDoorType?,
  val `$onDoorClicked`: Function0<Unit>,
  val `$$changed`: Int,
  val `$default`: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Ignores the incoming changed argument and passes the saved flags with the lowest bit set
    // instead, which Compose reads as a forced run, so the restarted call does not skip.
    adventDoor(
      doorNumber,
      `$voucher`,
      doorType,
      `$onDoorClicked`,
      composer,
      updateChangedFlags(`$$changed` or 1),
      `$default`
    )
  }
}
