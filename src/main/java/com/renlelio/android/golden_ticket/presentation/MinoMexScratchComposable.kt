/*
 * Replays a scratch-screen composable call from stored values: invoking the object with a Composer
 * forwards the title, title visibility, animation flag and both callbacks to
 * MinoMexScratchMainComponent.
 */
package com.renlelio.android.golden_ticket.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Holds the arguments of MinoMexScratchMainComponent so the same call can be repeated later.
 * param1 is ignored.
 */
class MinoMexScratchComposable(
  val minoMexTitle: String,
  val isTitleVisible: Boolean,
  val isAnimated: Boolean,
  val onRevealTicketClicked: () -> Unit,
  val onClose: () -> Unit,
  val changedFlags: Int,
  val defaultFlags: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(param0: Composer, param1: Int): Unit {
    val `$composer`: Composer = param0
    // The stored changedFlags get their lowest bit set and pass through updateChangedFlags before
    // the call, while defaultFlags are forwarded exactly as stored.
    MinoMexScratchMainComponent(
          minoMexTitle = this.minoMexTitle,
          isTitleVisible = this.isTitleVisible,
          isAnimated = this.isAnimated,
          onRevealTicketClicked = this.onRevealTicketClicked,
          onClose = this.onClose,
          `$composer` = `$composer`,
          `$changed` = updateChangedFlags(this.changedFlags or 1),
          `$default` = this.defaultFlags
        )
  }
}
