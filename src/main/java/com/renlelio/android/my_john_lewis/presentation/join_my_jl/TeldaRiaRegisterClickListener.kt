package com.renlelio.android.my_john_lewis.presentation.join_my_jl

import android.content.DialogInterface
import com.renlelio.android.ui.views.dialogs.SignInDialog

/**
 * Dialog button listener; [id] 1 is the sign-in dialog's sign-in button.
 */
class TeldaRiaRegisterClickListener(private val target: Any, private val id: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (id) {
            1 -> (target as SignInDialog).onSignInButtonClick()
        }
    }
}
