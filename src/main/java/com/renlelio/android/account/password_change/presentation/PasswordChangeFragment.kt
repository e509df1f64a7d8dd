/*
 * Runs a password-change screen. It draws ChangePasswordViewModel's state into three password
 * fields, a reveal toggle and a submit button, and turns one-off view-model events into dialogs.
 * Two coroutines launched at construction collect the state and event flows only while the
 * fragment is at least STARTED, so collection stops when it leaves the screen and resumes when it
 * returns. Field edits and toggle changes go to listener objects built with this fragment. The
 * submit button calls submitChanges directly, and a NavigateToSignIn event ends the flow with a
 * dialog that can't be dismissed.
 */
package com.renlelio.android.account.password_change.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentPasswordChangeBinding
import com.renlelio.android.account.password_change.presentation.PasswordChangeEvent.NavigateToSignIn
import com.renlelio.android.account.password_change.presentation.PasswordChangeEvent.ShowGeneralErrorDialog
import com.renlelio.android.account.password_change.presentation.PasswordChangeEvent.ShowNewPasswordErrorDialog
import com.renlelio.android.account.password_change.presentation.PasswordChangeEvent.ShowOldPasswordErrorDialog
import com.renlelio.android.account.password_change.presentation.PasswordScreenState.Content as ContentState
import com.renlelio.android.account.password_change.presentation.PasswordScreenState.FatalError as ErrorState
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import auth.signin.SignInManager

@AndroidEntryPoint
class PasswordChangeFragment :
    BasePasswordChangeFragment<ChangePasswordViewModel>(R.layout.fragment_password_change) {

    @Inject
    lateinit var accountNavigator: SignInManager

    /**
     * Scoped to this fragment, created lazily on first access, and kept across configuration
     * changes.
     */
    val viewModel: ChangePasswordViewModel by viewModels()

    /** The view model, as the field listeners reach it. */
    fun changePasswordViewModel() = viewModel
    /**
     * CreateMethod.BIND binds the fragment's existing view instead of inflating a new one, so
     * binding may only be read while a view exists.
     */
    private val binding: FragmentPasswordChangeBinding by viewBinding<FragmentPasswordChangeBinding>(CreateMethod.BIND)

    init {
        // The work starts in init, but repeatOnLifecycle waits for STARTED, which comes after
        // onViewCreated, so binding is ready by the time any emission is drawn.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is ErrorState -> showError({ state.retry() }, state.throwable)
                        is ContentState -> {
                            // Every Content emission rewrites all fields, and each field gets the
                            // same revealPasswords flag, so all three passwords are shown or
                            // hidden together.
                            with(binding) {
                                with(currentPassword) {
                                    setValidityMessage(state.currentPasswordStatus)
                                    setPasswordVisibility(state.revealPasswords)
                                }
                                with(newPassword) {
                                    setValidityMessage(state.newPasswordAStatus)
                                    setPasswordVisibility(state.revealPasswords)
                                }
                                with(repeatNewPassword) {
                                    setValidityMessage(state.newPasswordBStatus)
                                    setPasswordVisibility(state.revealPasswords)
                                }
                                with(showPasswordToggle) {
                                    // Kept in step with revealPasswords so the toggle matches the
                                    // state even when the change came from somewhere else.
                                    setChecked(state.revealPasswords)
                                }
                                with(submitButton) {
                                    setProgress(state.showProgress)

                                    // Runs on every emission where showProgress is true, not just
                                    // the first one.
                                    if (state.showProgress) {
                                        // Hide the soft keyboard while the request is in progress
                                        val context: Context = requireActivity()
                                        val contentView: View? = binding.contentLayout
                                        // If there is no content layout, the keyboard is left
                                        // alone rather than risking a null window token.
                                        if (contentView != null) {
                                            val inputMethodManager =
                                                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                            // Flag 0 hides the keyboard no matter how it was
                                            // opened.
                                            inputMethodManager.hideSoftInputFromWindow(contentView.windowToken, 0)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event shows one dialog, and each of the three error kinds maps to its own
                // message key.
                viewModel.events.collect { event ->
                    when (event) {
                        ShowOldPasswordErrorDialog -> MessageDialog.showDefault(
                            requireActivity(),
                            "change_password_current_password_alert"
                        )
                        ShowNewPasswordErrorDialog -> MessageDialog.showDefault(
                            requireActivity(),
                            "change_password_new_password_alert"
                        )
                        ShowGeneralErrorDialog -> MessageDialog.showDefault(
                            requireActivity(),
                            "change_password_general_alert"
                        )
                        // The dialog can't be cancelled, so the only way out is OK, whose listener
                        // is given this fragment.
                        NavigateToSignIn -> {
                            ThemedAlertDialogBuilder(requireContext()).apply {
                                setTitle(R.string.lockout_complete_title)
                                setMessage(R.string.lockout_complete_message)
                                setPositiveButton(R.string.ok, LogoutDialogClickListener(this@PasswordChangeFragment))
                                setCancelable(false)
                            }.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Always true, so this screen always shows its app bar.
     */
    val appBarVisible: Boolean
        get() = true

    /**
     * Always true, so back navigation is never blocked here.
     */
    val backEnabled: Boolean
        get() = true

    /**
     * Read from resources on every access, so it follows the current locale.
     */
    override val title get() = getString(R.string.change_password_app_bar_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            appBarContainer.setLambdaContent {
                this@PasswordChangeFragment.JLAppBar()
            }

            // Each field gets its own listener type, so the view model can tell the current, new
            // and confirmation entries apart.
            currentPassword.addTextChangedCallback(CurrentPasswordChangeListener(this@PasswordChangeFragment))
            newPassword.addTextChangedCallback(NewPasswordChangeListener(this@PasswordChangeFragment))
            repeatNewPassword.addTextChangedCallback(ConfirmPasswordChangeListener(this@PasswordChangeFragment))

            showPasswordToggle.setOnCheckedChangeListener(PasswordRevealToggleListener(this@PasswordChangeFragment))
            // Only triggers the request; progress and keyboard hiding come later through the state
            // collector.
            submitButton.setOnClickListener { viewModel.submitChanges() }
        }
    }
}
