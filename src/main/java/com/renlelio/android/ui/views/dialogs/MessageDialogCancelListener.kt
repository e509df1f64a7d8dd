/*
 * Forwards a cancel of the shown dialog to the builder's onDialogCancelled callback.
 */
package com.renlelio.android.ui.views.dialogs

import android.content.DialogInterface

class MessageDialogCancelListener(private val dialog: MessageDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        this.dialog.onDialogCancelled()
    }
}
