/*
 * Handles a dialog button press by dispatching on kind and ignoring which. Kind 0 logs the user
 * out from AccountFragment; any other kind passes the quantity picker's current value to its OK
 * callback.
 */
package com.renlelio.android.account_mvvm.presentation

import android.content.DialogInterface
import com.renlelio.android.wishlist.wish_list_details.QuantityPickerDialog
import navigation.NavigationEvents

// Runs one of several dialog confirmations, selected by [kind].
class AccountDialogClickListener(
  val target: Any,
  val kind: Int
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    when (kind) {
      0 -> (target as AccountFragment).run {
        // Clears tokens before the repository logout, then announces LoggedOut and finally resets
        // navigation with 0L.
        viewModel.tokenManager.clear()
        viewModel.accountRepository.performLogout()
        viewModel.eventChannel.send(AccountViewModel.Event.LoggedOut)
        navigationViewModel.events.send(NavigationEvents.Event.Reset(0L))
      }
      else -> (target as QuantityPickerDialog).run { onOkClick.invoke(value) }
    }
  }
}
