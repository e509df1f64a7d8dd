/*
 * Forwards a positive-button tap to the builder's onButtonClick callback and ignores the dialog
 * and button arguments passed to it.
 */
package com.renlelio.android.ui.views.dialogs

import android.content.DialogInterface

class MessageDialogPositiveListener(private val dialog: MessageDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        this.dialog.onButtonClick()
    }
}
