/*
 * Handles a dialog button press according to id and ignores which button was pressed. Id 0 calls
 * requestCancelDeleteAccount on the manage account view model, id 1 calls makeUnsubscribeRequest
 * on the confirmation screen's view model, and any other id runs the sign-in dialog's register
 * callback. Each id casts the target to its own type, so a mismatched pair throws.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account

import android.content.DialogInterface
import com.renlelio.android.family_life.presentation.family_life_confirmation.ValriNoConfirmationFragment
import com.renlelio.android.ui.views.dialogs.SignInDialog

/**
 * Dialog button listener shared by several screens; [id] selects which handler runs on [target].
 */
internal class ManageAccountDialogClickListener(
    private val target: Any,
    private val id: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (id) {
            0 -> {
                val fragment = target as ManageAccountFragment
                fragment.viewModel.requestCancelDeleteAccount()
            }
            1 -> {
                val fragment = target as ValriNoConfirmationFragment
                fragment.viewModel.makeUnsubscribeRequest()
            }
            else -> {
                val signInDialog = target as SignInDialog
                signInDialog.onRegisterButtonClick.invoke()
            }
        }
    }
}
