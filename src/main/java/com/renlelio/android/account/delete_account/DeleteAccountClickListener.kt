/*
 * Routes a View click to one of three actions chosen by kind: account deletion on a
 * DeleteAccountFragment, a health-state refresh on a CatastrophicPageActivity, or a click handled
 * by a WishListFragment's presenter. The target cast in each branch throws ClassCastException if
 * kind and target do not match.
 */
package com.renlelio.android.account.delete_account

import android.view.View
import androidx.lifecycle.viewModelScope
import com.renlelio.android.account.delete_account.domain.use_case.DeleteAccountResult
import com.renlelio.android.catastrophicpage.presentation.CatastrophicPageActivity
import com.renlelio.android.core.analytics.AccountTracker
import com.renlelio.android.wishlist.wish_lists.WishListFragment
import kotlinx.coroutines.launch

// Click handler shared by several screens; [kind] selects which action runs on [target].
class DeleteAccountClickListener(val target: Any, val kind: Int): View.OnClickListener {
    /**
     * Any kind other than 0 or 1 reaches the WishListFragment branch.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val target = target as DeleteAccountFragment
                with(target.viewModel) {
                    // Progress is shown synchronously before the coroutine starts, so the screen
                    // switches while the delete request is still pending; the same sequence runs
                    // in DeleteAccountDialogListener.
                    mutableState.value = DeleteAccountViewModel.UiState.ShowProgress
                    viewModelScope.launch {
                        when (deleteAccountUseCase()) {
                            is DeleteAccountResult.Success -> {
                                // Only on success is the page view tracked and the session signed
                                // out, before the processing screen opens with the email from the
                                // fragment args.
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

            1 -> {
                val target = target as CatastrophicPageActivity
                with(target) {
                    viewModel.fetchHealthState()
                }
            }

            else -> {
                val target = target as WishListFragment
                with(target) {
                    with(getPresenter()) {
                        // The current user preferences value is read at click time and handed to
                        // the view state.
                        viewState.handleClick(appPreferences.userPreferences().value())
                    }
                }
            }
        }
    }
}
