/*
 * Content holds the status of each field plus the reveal and progress flags, while FatalError
 * carries the failure and a retry action.
 */
package com.renlelio.android.account.password_change.presentation

import com.renlelio.android.account.password_change.domain.PasswordValidity

sealed interface PasswordScreenState {

  /**
   * The defaults give a clean form. A is the new password and B is its re-entry.
   */
  data class Content(
    val currentPasswordStatus: PasswordValidity = PasswordValidity.Valid,
    val newPasswordAStatus: PasswordValidity = PasswordValidity.Valid,
    val newPasswordBStatus: PasswordValidity = PasswordValidity.Valid,
    val revealPasswords: Boolean = false,
    val showProgress: Boolean = false
  ) : PasswordScreenState

  data class FatalError(
    val throwable: Throwable,
    val retry: () -> Unit
  ) : PasswordScreenState
}
