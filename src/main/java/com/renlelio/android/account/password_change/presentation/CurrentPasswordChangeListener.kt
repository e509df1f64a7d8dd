/*
 * On each text change, stores the current password in the view model and resets its status to
 * Valid so the earlier error clears.
 */
package com.renlelio.android.account.password_change.presentation

import callbacks.BannerClickCallback
import com.renlelio.android.account.password_change.domain.PasswordValidity

internal class CurrentPasswordChangeListener(
  private val fragment: PasswordChangeFragment
) : BannerClickCallback {

  override operator fun invoke(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    val newValue = sequence.toString()
    val viewModel = fragment.changePasswordViewModel()
    val state = viewModel.mutableState
    // Only the current password status changes; copy keeps progress and the other fields as they
    // were.
    val loadedState = state.value as? PasswordScreenState.Content ?: error("Check failed.")

    viewModel.currentPassword = newValue
    state.value = loadedState.copy(currentPasswordStatus = PasswordValidity.Valid)
  }
}
