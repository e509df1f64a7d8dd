/*
 * Drives the password change screen, made of three password inputs, a show-password switch and a
 * save button. Text typed into each input flows into viewModel.state, and when the view is created
 * the inputs are filled from that state, so they show whatever it holds. Saving only calls
 * presenter.changePassword(). Results come back through the PasswordChangeView methods here, which
 * set per-field errors, show keyed alerts or show a success dialog that leaves the screen.
 * Injected fields are set only through attachToComponent.
 */
package com.renlelio.android.account.password_change

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseFragment
import base.DataProvider
import binding.FragmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLButton
import com.renlelio.android.ui.views.JLSwitch
import com.renlelio.android.ui.views.MaterialTextInputImproved
import component.PasswordChangeComponent
import component.PasswordChangeComponentImpl
import di.AppComponentContract
import app.shop.client.ui.widget.dialog.StyledMaterialDialogBuilder as AlertDialogBuilder
import dialogs.AlertDialogs
import passwordchange.PasswordChangePresenter
import passwordchange.PasswordChangeView
import passwordchange.PasswordChangeViewModel
import progress.ProgressIndicator
import toolbar.ToolbarColorProvider

/**
 * Acts as its own focus listener for the three inputs, and as the view the presenter calls back
 * into.
 */
class PasswordChangeFragment : BaseFragment<PasswordChangeViewModel, PasswordChangeView, PasswordChangePresenter, PasswordChangeComponent, FragmentBinding>(), PasswordChangeView, View.OnFocusChangeListener {

    /**
     * All views are bound in onViewCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var personalDetailsLayout: ConstraintLayout
    lateinit var currentPassword: MaterialTextInputImproved
    lateinit var newPassword: MaterialTextInputImproved
    lateinit var repeatNewPassword: MaterialTextInputImproved
    lateinit var switchShowPassword: JLSwitch
    lateinit var btnSaveChanges: JLButton
    /**
     * Not assigned in this class, so getToolbarColor works only after injection has set it.
     */
    lateinit var toolbarColorProvider: ToolbarColorProvider
    lateinit var progressIndicator: ProgressIndicator

    /**
     * Fixed order: current, new, repeated. setPasswordVisible iterates this list, so it must run
     * after onViewCreated assigns it.
     */
    lateinit var listTextInputs: List<MaterialTextInputImproved>

    override fun getLayoutResId() = R.layout.fragment_change_password

    override fun createComponent(dataProvider: DataProvider, appComponentContract: AppComponentContract): Any =
            PasswordChangeComponentImpl(appComponentContract, dataProvider, null)

    /**
     * The safe cast means any other object, or null, is ignored silently and the injected fields
     * stay unset.
     */
    override fun attachToComponent(component: Any?) {
        (component as? PasswordChangeComponent)?.inject(this)
    }

    override fun getToolbarColor(): Int = toolbarColorProvider.color

    /**
     * Forwards the focus gain or loss to the view as a window focus change.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        view.onWindowFocusChanged(hasFocus)
    }

    override fun getScreenTitle(): String = viewModel.resources.getString(R.string.edit_password)

    /**
     * Applies the same input type to all three inputs. The visible case uses the visible-password
     * variation; the hidden case combines the text class with the password variation.
     */
    private fun setPasswordVisible(visible: Boolean) {
        if (visible) {
            for (editText in listTextInputs) {
                editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
        } else {
            for (editText in listTextInputs) {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
    }

    /**
     * Fills only one field of a fresh error object. Because showValidationErrors assigns all three
     * fields, the other two inputs receive null errors. For example, true marks currentPassword
     * and passes null to newPassword and repeatNewPassword.
     */
    private fun showValidationError(isCurrentPasswordError: Boolean) {
        val errors = PasswordChangeValidatorError()
        if (isCurrentPasswordError) {
            errors.currentPasswordError = getString(R.string.change_password_service_current_password_error)
        } else {
            errors.newPasswordError = getString(R.string.change_password_service_new_password_error)
        }
        showValidationErrors(errors)
    }

    private fun configureInputField(inputField: MaterialTextInputImproved) {
        inputField.onFocusChangeListener = this
        inputField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    }

    /**
     * Calls clearErrors first, then assigns every field, including the ones the error object left
     * null.
     */
    override fun showValidationErrors(validationErrors: PasswordChangeValidatorError) {
        clearErrors()
        currentPassword.error = validationErrors.currentPasswordError
        newPassword.error = validationErrors.newPasswordError
        repeatNewPassword.error = validationErrors.repeatNewPasswordError
    }

    override fun runWhenReady(runnable: Runnable?) {
        runIfAttached(runnable)
    }

    /**
     * When not attached, the runnable is dropped, not queued. When attached, onAttached() runs
     * first, even if the runnable is null.
     */
    override fun runIfAttached(runnable: Runnable?) {
        if (isAttached) {
            onAttached()
            runnable?.run()
        }
    }

    /**
     * Needs personalDetailsLayout bound and an attached activity, because requireActivity throws
     * otherwise.
     */
    override fun hideKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(personalDetailsLayout.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        personalDetailsLayout = view.findViewById(R.id.personalDetailsLayout)
        currentPassword = view.findViewById(R.id.currentPassword)
        newPassword = view.findViewById(R.id.newPassword)
        repeatNewPassword = view.findViewById(R.id.repeatNewPassword)
        switchShowPassword = view.findViewById(R.id.switchShowPassword)
        btnSaveChanges = view.findViewById(R.id.btnSaveChanges)

        listTextInputs = listOf(currentPassword, newPassword, repeatNewPassword)

        // Each subscription copies input values into the view state, and disposables holds all
        // three.
        val viewState = viewModel.state

        disposables.addAll(currentPassword.valueHolder.subscribe({ viewState.passwords.currentPassword = it }),
                newPassword.valueHolder.subscribe({ viewState.passwords.newPassword = it }),
                repeatNewPassword.valueHolder.subscribe({ viewState.passwords.repeatedNewPassword = it }))

        val currentState = viewModel.state

        // Subscriptions exist before these calls, so the inputs are filled from state after
        // wiring.
        currentPassword.setText(currentState.passwords.currentPassword)
        newPassword.setText(currentState.passwords.newPassword)
        repeatNewPassword.setText(currentState.passwords.repeatedNewPassword)

        switchShowPassword.isChecked = currentState.showPassword
        // This sets the hidden-password type first; setPasswordVisible below then overrides it
        // when the saved state says to show passwords.
        configureInputField(currentPassword)
        configureInputField(newPassword)
        configureInputField(repeatNewPassword)

        setPasswordVisible(currentState.showPassword)
        // The toggle changes only the input types of the three fields.
        switchShowPassword.setOnCheckedChangeListener { _, isChecked -> setPasswordVisible(isChecked) }
        // The click passes no values, because the subscriptions have already copied the input text
        // into viewModel.state.
        btnSaveChanges.setOnClickListener { presenter.changePassword() }
    }

    override fun showPasswordChangedDialog() {
        AlertDialogBuilder(requireContext(), true).apply {
            h(R.string.change_password_after_success_title)
            b(R.string.change_password_after_success_message)
            f(R.string.ok)
            // activity is null-checked, so the callback does nothing once the fragment is
            // detached.
            t = MaterialDialog.SingleButtonCallback { _, _ -> activity?.onBackPressed() }
        }.a().apply {
            // A non-cancelable dialog ignores back presses and outside touches.
            setCancelable(false)
            show()
        }
    }

    override fun showNewPasswordAlert() {
        // The cast throws unless the fragment is attached to an AppCompatActivity, and the same
        // holds in the other alert methods.
        AlertDialogs.showAlert("change_password_new_password_alert", activity as AppCompatActivity)
        showValidationError(false)
    }

    override fun showCurrentPasswordAlert() {
        AlertDialogs.showAlert("change_password_current_password_alert", activity as AppCompatActivity)
        showValidationError(true)
    }

    /**
     * Unlike the other two alerts, it leaves field errors unchanged.
     */
    override fun showGeneralAlert() {
        AlertDialogs.showAlert("change_password_general_alert", activity as AppCompatActivity)
    }

    companion object {
        @JvmField
        val NO_FLAGS = 0
    }
}
