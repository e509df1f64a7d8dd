/*
 * Serves as the error handler that fetchDeleteAccountScheduledTime subscribes. It ignores the
 * error, resets the cancel-delete panel to its hidden default, then shows the stored account
 * e-mail.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account

import io.reactivex.rxjava3.functions.Consumer

class DeleteAccountErrorConsumer<T : Any>(private val viewModel: ManageAccountViewModel) :
    Consumer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(result: T) {
        viewModel.updateState { it.copy(showCancelDeleteAccount = ManageAccountViewModel.CancelDeleteAccountData()) }
        // An empty stored e-mail becomes null, so the state carries no address.
        val emailAddress =
            viewModel.accountManager.accountPreferencesManager.accountEmail.let { email ->
                if (email.isEmpty()) {
                    null
                } else {
                    email
                }
            }
        viewModel.updateState { it.copy(showEmailAddress = emailAddress) }
    }
}
