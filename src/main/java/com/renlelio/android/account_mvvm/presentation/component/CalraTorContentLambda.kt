/*
 * Replays one of three composables with a Composer, chosen by key. Key 0 shows value in
 * WarningMessageBlock, key 1 in AnimatedMessage, and any other key passes value to
 * CalraTorComposable as a nullable MessagesState.
 */
package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.pdp.presentation.component.CalraTorComposable
import com.renlelio.android.calrator.presentation.AnimatedMessage
import app.callaza.MessagesState

// key selects which composable this instance restarts
class CalraTorContentLambda(
  val changed: Int,
  val key: Int,
  val value: Any?
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    when (key) {
      0 -> {
        // Keys 0 and 1 need value to be a String. Every branch passes the saved flags with the
        // lowest bit set rather than the incoming flags.
        val body = value as String ; WarningMessageBlock(updateChangedFlags(changed or 1), composer, body)
      }

      1 -> {
        val message = value as String ; AnimatedMessage(updateChangedFlags(changed or 1), composer, message)
      }

      else -> {
        val it = value as MessagesState? ; CalraTorComposable(it, composer, updateChangedFlags(changed or 1))
      }
    }
  }
}
