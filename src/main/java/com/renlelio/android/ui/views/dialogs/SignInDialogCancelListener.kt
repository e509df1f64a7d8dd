/*
 * Forwards a cancel of the sign-in dialog to that builder's onCancelled callback.
 */
package com.renlelio.android.ui.views.dialogs

import android.content.DialogInterface

class SignInDialogCancelListener(private val dialog: SignInDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        this.dialog.onCancelled()
    }
}
