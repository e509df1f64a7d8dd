/*
 * Replays one of three composables chosen by key. Key 0 passes value to IconRow as drawable ids,
 * key 1 passes it to IconTextRow as text, and any other key hands it to CalraTorComposable as a
 * nullable MessagesState.
 */
package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.order.presentation.component.IconTextRow
import com.renlelio.android.pdp.presentation.component.CalraTorComposable
import app.callaza.MessagesState

// key selects which composable this instance restarts
class ComponentContentLambda(
  val changed: Int,
  val key: Int,
  val value: Any?
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    when (key) {
      0 -> {
        // The unchecked cast expects key 0 to come with a List of Int resource ids.
        val idList = value as List<Int> ; IconRow(idList, composer, updateChangedFlags(changed or 1))
      }

      1 -> {
        val text = value as String ; IconTextRow(updateChangedFlags(changed or 1), composer, text)
      }

      else -> {
        val it = value as MessagesState? ; CalraTorComposable(it, composer, updateChangedFlags(changed or 1))
      }
    }
  }
}
