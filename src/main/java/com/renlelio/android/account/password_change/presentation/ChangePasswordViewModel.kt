/*
 * Drives the password change screen. Three field listeners write the typed passwords into plain
 * properties and reset each field's status. submitChanges sends those passwords through
 * ChangePasswordUseCase in viewModelScope. The screen state lives in a StateFlow, while one-shot
 * dialogs and navigation go out on a separate SharedFlow. The result becomes one of four outcomes:
 * field statuses, a dialog event, navigation to sign-in, or a FatalError screen whose retry calls
 * submitChanges again.
 */
package com.renlelio.android.account.password_change.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.OperationResult
import com.renlelio.android.account.password_change.domain.ChangePasswordUseCase
import com.renlelio.android.account.password_change.domain.PasswordValidationError
import com.renlelio.android.account.password_change.domain.PasswordValidity
import com.renlelio.android.account.password_change.domain.UnexpectedPasswordError
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
  private val changePasswordUseCase: ChangePasswordUseCase
) : ViewModel() {

  /**
   * Starts as Content with every field Valid, passwords hidden and no progress shown.
   */
  val mutableState = MutableStateFlow<PasswordScreenState>(PasswordScreenState.Content())
  val state = mutableState.asStateFlow()
  /**
   * With no replay and room for one buffered event, tryEmit does not suspend; an event emitted
   * while nobody collects is not kept.
   */
  private val mutableEvents = MutableSharedFlow<PasswordChangeEvent>(extraBufferCapacity = 1)
  val events = mutableEvents.asSharedFlow()

  private val subscriptions = CompositeDisposable()

  /**
   * The field listeners write these on every edit, and the submit coroutine reads them when it
   * calls the use case, so it sends the latest typed values.
   */
  var currentPassword: String = ""
  var newPassword: String = ""
  var reenteredPassword: String = ""

  public override fun onCleared() {
    subscriptions.dispose()
  }

  /**
   * If the screen shows FatalError, the state is rebuilt as a fresh Content, so revealPasswords
   * goes back to false.
   */
  fun submitChanges() {
    // Signal we are sending a request to the API by preemptively stripping the errors from the view
    mutableState.value = when (val state = mutableState.value) {
      is PasswordScreenState.Content -> state.copy(
        currentPasswordStatus = PasswordValidity.Valid,
        newPasswordAStatus = PasswordValidity.Valid,
        newPasswordBStatus = PasswordValidity.Valid,
        showProgress = true
      )
      else -> PasswordScreenState.Content(showProgress = true)
    }

    (viewModelScope).launch {
      when (val result = changePasswordUseCase.changePassword(currentPassword, newPassword, reenteredPassword)) {
        is OperationResult.Success -> {
          // Each result branch needs the screen to still be Content; if it changed meanwhile,
          // error throws IllegalStateException.
          val state = mutableState.value as? PasswordScreenState.Content
            ?: error("Check failed.")

          mutableState.value = state.copy(showProgress = false)
          mutableEvents.tryEmit(PasswordChangeEvent.NavigateToSignIn)
        }
        is OperationResult.Failure -> {
          // Any exception other than the two known types replaces the screen with FatalError; its
          // retry reruns submitChanges with the stored passwords.
          when (val cause = result.exception) {
            is PasswordValidationError -> {
              val state = mutableState.value as? PasswordScreenState.Content
                ?: error("Check failed.")

              // Field statuses come from the validation error: newPassword feeds A and
              // reenteredPassword feeds B.
              mutableState.value = state.copy(
                currentPasswordStatus = cause.currentPassword,
                newPasswordAStatus = cause.newPassword,
                newPasswordBStatus = cause.reenteredPassword,
                showProgress = false
              )

              // Only the first matching case emits a dialog: with current NotRecognised and new
              // Reused, only the old-password dialog is sent.
              when {
                cause.currentPassword == PasswordValidity.NotRecognised -> mutableEvents.tryEmit(PasswordChangeEvent.ShowOldPasswordErrorDialog)
                cause.newPassword == PasswordValidity.Reused -> mutableEvents.tryEmit(PasswordChangeEvent.ShowNewPasswordErrorDialog)
              }
            }
            is UnexpectedPasswordError -> {
              val state = mutableState.value as? PasswordScreenState.Content
                ?: error("Check failed.")

              mutableState.value = state.copy(
                currentPasswordStatus = PasswordValidity.Valid,
                newPasswordAStatus = PasswordValidity.Valid,
                newPasswordBStatus = PasswordValidity.Valid,
                showProgress = false
              )
              mutableEvents.tryEmit(PasswordChangeEvent.ShowGeneralErrorDialog)
            }
            else ->
              mutableState.value = PasswordScreenState.FatalError(
                throwable = cause,
                retry = ::submitChanges
              )
          }
        }
      }
    }
  }
}
