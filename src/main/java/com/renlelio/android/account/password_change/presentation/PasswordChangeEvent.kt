/*
 * One-shot events the view model emits on its SharedFlow to show dialogs or navigate to sign-in.
 */
package com.renlelio.android.account.password_change.presentation

sealed interface PasswordChangeEvent {
  data object ShowOldPasswordErrorDialog : PasswordChangeEvent
  data object ShowNewPasswordErrorDialog : PasswordChangeEvent
  data object ShowGeneralErrorDialog : PasswordChangeEvent
  data object NavigateToSignIn : PasswordChangeEvent
}
