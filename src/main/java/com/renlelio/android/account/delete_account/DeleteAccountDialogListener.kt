/*
 * Runs account deletion when a dialog button is pressed: the fragment's view model shows progress,
 * calls the delete use case in its own scope, and turns the result into tracking and sign-out on
 * success or an error-dialog event otherwise.
 */
package com.renlelio.android.account.delete_account

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.renlelio.android.account.delete_account.domain.use_case.DeleteAccountResult
import com.renlelio.android.core.analytics.AccountTracker
import kotlinx.coroutines.launch

class DeleteAccountDialogListener(val fragment: DeleteAccountFragment): DialogInterface.OnClickListener {
    /**
     * The button index i is not read, so any button wired to this listener starts the deletion.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        val viewModel = fragment.viewModel
        with(viewModel) {
            mutableState.value = DeleteAccountViewModel.UiState.ShowProgress
            viewModelScope.launch {
                // The use case is awaited inside viewModelScope, so the work is cancelled if the
                // view model is cleared.
                when (deleteAccountUseCase()) {
                    is DeleteAccountResult.Success -> {
                        accountTracker.trackPageView(AccountTracker.Page.DELETE_ACCOUNT)
                        tokenManager.signOut()
                        mutableEvents.tryEmit(DeleteAccountViewModel.UiEvent.OpenProcessingDelete(args.extrasEmailAddress))
                    }

                    is DeleteAccountResult.ApiErrorDeleteAfterDelete -> {
                        mutableEvents.tryEmit(DeleteAccountViewModel.UiEvent.OpenDialogErrorForDeleteAfterCancel)
                    }

                    is DeleteAccountResult.Error -> {
                        mutableEvents.tryEmit(DeleteAccountViewModel.UiEvent.OpenDialogError)
                    }
                }
            }
        }
    }
}
