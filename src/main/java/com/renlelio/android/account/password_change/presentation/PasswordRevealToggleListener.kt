/*
 * Copies the reveal checkbox state into Content.revealPasswords so the screen can switch password
 * visibility; throws if the screen is not Content.
 */
package com.renlelio.android.account.password_change.presentation

import android.widget.CompoundButton

internal class PasswordRevealToggleListener(
  private val fragment: PasswordChangeFragment
) : CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    val state = fragment.changePasswordViewModel().mutableState
    val loadedState = state.value as? PasswordScreenState.Content
      ?: error("Check failed.")

    state.value = loadedState.copy(revealPasswords = isChecked)
  }
}
