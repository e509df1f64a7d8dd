/*
 * Shows a dialog when sign-in is unavailable. It collects an email and, when onSignInSuccess is
 * called, opens CheckoutActivity with the dialog's own arguments plus that email. onCreateDialog
 * inflates the custom layout, limits and types the email field, and routes Continue and Cancel to
 * listener objects that hold this dialog and an index. It then wraps the layout in a
 * MaterialDialogBuilder. createComponent builds a component from the application-wide AppComponent
 * builder with the given DataProvider. inject expects a component that casts to
 * AppComponentInjector.
 */
package com.renlelio.android.basket.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.checkout.CheckoutActivity
import com.renlelio.android.ui.views.MaterialTextInputImproved
import ac.AppComponentDialogs
import ch.AppComponent
import gg.BaseDialog
import je.AppComponentContract
import n9.ButtonClickListener
import tp.MaterialDialogBuilder
import ub.CancelClickListener
import zd.DataProvider
import dh.AppComponentInjector

class Auth0DownDialog : BaseDialog(), AppComponentDialogs {

    private lateinit var etEmail: MaterialTextInputImproved

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null root is used because the dialog builder attaches the view itself.
        val contentView = LayoutInflater
                .from(context)
                .inflate(R.layout.dialog_auth0_down, null)

        etEmail = contentView.findViewById<MaterialTextInputImproved>(R.id.etEmail)
        // Emails are limited to 80 characters; an 81st typed character is dropped.
        etEmail.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(80)))
        etEmail.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

        contentView.findViewById<View>(R.id.btnContinue).setOnClickListener(ButtonClickListener(this, 2))
        contentView.findViewById<View>(R.id.btnCancel).setOnClickListener(CancelClickListener(this, 1))

        return MaterialDialogBuilder(requireContext(), false)
                .h(R.string.sign_in_unavailable)
                .customView(contentView, true)
                .a()
    }

    override fun inject(component: Any?) {
        (component as AppComponentInjector).inject(this)
    }

    override fun createComponent(dataProvider: DataProvider?, appComponentContract: AppComponentContract): Any {
        // This throws ClassCastException if the application component is not an AppComponent.
        val builder = (JLApplication.component.get() as AppComponent).builder() as AppComponent.Builder
        builder.dataProvider = dataProvider
        return builder.build()
    }

    override fun onSignInSuccess(email: String) {
        // The dialog is dismissed before checkout is started, and it is dismissed even when there
        // is no activity to start checkout from.
        dismiss()
        // Copying the bundle keeps the added email out of this dialog's own arguments.
        val arguments = Bundle(getArguments())
        arguments.putString("email", email)
        getActivity()?.let { activity ->
            val checkoutIntent = Intent(activity, CheckoutActivity::class.java)
            checkoutIntent.putExtras(arguments)
            // Because the fragment starts the activity, the result comes back to this fragment
            // with request code 117.
            startActivityForResult(checkoutIntent, 117)
        }
    }

    override fun clearEmail() {
        etEmail.clearText()
    }

    override fun setEmail(email: String) {
        etEmail.setText(email)
    }

    override fun showInvalidEmailError() {
        etEmail.setError(resources.getString(R.string.please_enter_valid_email_address))
    }


    companion object {

        const val DEFAULT_CODE = 0
    }
}
