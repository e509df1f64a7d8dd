/*
 * Handles the logout dialog button through the fragment's navigator and navigation view model: it
 * signs out, asks for the home bottom tab, then starts authorization, in that order.
 */
package com.renlelio.android.account.password_change.presentation

import android.content.DialogInterface
import app.account2.NavigationViewModel.NavigationEvent
import com.renlelio.android.account.R

internal class LogoutDialogClickListener(
  private val fragment: PasswordChangeFragment
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    with(fragment) {
      accountNavigator.signOut()
      navigationViewModel.events.tryEmit(NavigationEvent.SelectBottomNavigationTab(R.id.home))
      navigationViewModel.startAuthorize()
    }
  }
}
