/*
 * Drives an email-change form from a view model's state flow and its one-off event flow. Two
 * collectors started in init follow the fragment's lifecycle: one renders Loading, Loaded and
 * EmailError states, the other answers error and success actions with dialogs. onViewCreated fills
 * the inputs from the view model, points the submit button at validateEmail and attaches
 * text-change handlers built with this fragment. On success an analytics event is sent and a
 * non-cancelable dialog is shown; its close button calls onProcessFinished on the injected
 * SignInManager.
 */
package com.renlelio.android.account.email_change.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentEmailChangeBinding
import com.renlelio.android.account.email_change.domain.EmailChangeValidationError
import com.renlelio.android.account.email_change.domain.ExistingEmailError
import com.renlelio.android.account.email_change.presentation.EmailChangeViewModel.Action
import com.renlelio.android.account.email_change.presentation.EmailChangeViewModel.State
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setPositiveButton2 as setDefaultPositiveButton
import app.compose.setLambdaContent
import app.ui.compose2.JLAppBar
import app.analytics7.AccountTrackerDeps
import auth.signin.SignInManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Renders an email address input form screen setting up EmailChange content
 */
class EmailChangeFragment :
  BaseEmailChangeFragment<EmailChangeViewModel>(R.layout.fragment_email_change) {

  /**
   * Scoped to this fragment; both collectors read it, and its newEmail and repeatedNewEmail values
   * refill the two inputs.
   */
  val viewModel by viewModels<EmailChangeViewModel>()

  /**
   * CreateMethod.BIND binds the view already inflated from the layout given to the base class, so
   * it can only be read once that view exists.
   */
  private val binding by viewBinding(FragmentEmailChangeBinding::class.java, CreateMethod.BIND)

  /**
   * Filled by injection; reading either lateinit field before then throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var accountTabTracker: AccountTrackerDeps

  @Inject
  lateinit var accountNavigator: SignInManager

  fun isNavigationIconVisible(): Boolean {
    return true
  }

  fun isAppBarVisible(): Boolean {
    return true
  }

  override val title: String
    get() = getString(R.string.title_email_change)

  init {
    // State and event collectors run while the fragment is at least STARTED.
    lifecycleScope.launch {
      // Collection is cancelled when the fragment drops below STARTED and starts again on each
      // return, so the view is touched only while it exists.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collect {
          when (it) {
            State.Loading -> {
              showLoading()
            }
            is State.Loaded -> {
              // The inputs and the click listener are set again from the view model, in the same
              // way as in onViewCreated.
              hideLoading()
              with(binding) {
                // display view
                messageText.setText(it.currentEmail)
                newEmail.setEditTextHint(getString(R.string.hint_email))
                reTypeEmail.setEditTextHint(getString(R.string.hint_email))
                newEmail.setText(viewModel.newEmail)
                reTypeEmail.setText(viewModel.repeatedNewEmail)
                submitButton.setOnClickListener { viewModel.validateEmail() }
              }
              // Logged each time a Loaded state is collected, including after every restart of the
              // collector.
              accountTabTracker.coreTracker.logEventWithParams(
                "jl:account:account details:edit email",
                "account",
                "account"
              )
            }
            is State.EmailError -> {
              hideLoading()
              // The keyboard is dismissed before field errors are shown.
              hideKeyboard()
              with(binding) {
                val error = it.error
                // A validation error marks both fields, while an existing-email error marks only
                // the new one; any other error type sets no field error but still changes the
                // hints below.
                when (error) {
                  is EmailChangeValidationError -> {
                    newEmail.showValidity(error.newEmail)
                    reTypeEmail.showValidity(error.repeatedNewEmail)
                  }
                  is ExistingEmailError -> {
                    newEmail.setError(getString(R.string.error_email_in_use))
                  }
                }
                // Once an error has been handled, the hints change from the generic email hint to
                // field-specific labels.
                newEmail.setEditTextHint(getString(R.string.message_email))
                reTypeEmail.setEditTextHint(getString(R.string.title_repeat_email))
              }
            }
          }
        }
      }
    }

    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.events.collect {
          when (it) {
            Action.ShowErrorDialog -> {
              hideLoading()
              hideKeyboard()
              val dialog = ThemedAlertDialogBuilder(requireContext()).apply {
                setTitle(R.string.dialog_email_change_failed_title)
                setMessage(R.string.dialog_email_change_failed_message)
                // setPositiveButton2 is used here through its import alias.
                setDefaultPositiveButton()
              }
              dialog.show()
            }
            is Action.OnEmailChange -> {
              accountTabTracker.coreTracker.trackEvent(
                "global interaction - account details - edit email - email updated",
                mapOf(
                  "global.interaction" to "1",
                  "global.interactionname" to "account details - edit email - email updated"
                )
              )
              val dialog = ThemedAlertDialogBuilder(requireContext()).apply {
                setTitle(R.string.dialog_email_changed_title)
                setMessage(resources.getString(R.string.dialog_email_changed_message, it.newEmail))
                // Because the dialog can't be cancelled, this button is the only way to close it,
                // and closing it ends the flow through onProcessFinished.
                setPositiveButton(R.string.action_close) { _, _ ->
                  accountNavigator.onProcessFinished()
                }
                setCancelable(false)
              }
              dialog.show()
            }
          }
        }
      }
    }
  }

  fun hideKeyboard() {
    // The input method service is taken from the activity and hides the keyboard for the root
    // layout's window, passing no flags.
    val context: Context = requireActivity()
    val view: View? = binding.rootLayout
    if (view != null) {
      (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.appBarContainer.setLambdaContent {
      JLAppBar()
    }
    with(binding) {
      messageText.setText(viewModel.currentEmail)
      newEmail.setText(viewModel.newEmail)
      reTypeEmail.setText(viewModel.repeatedNewEmail)
      submitButton.setOnClickListener { viewModel.validateEmail() }
      // Each handler receives this fragment itself, and each input gets its own handler.
      newEmail.addTextChangedCallback(
        NewEmailTextHandler(this@EmailChangeFragment)
      )
      reTypeEmail.addTextChangedCallback(
        RepeatedEmailTextHandler(this@EmailChangeFragment)
      )
    }
  }
}
