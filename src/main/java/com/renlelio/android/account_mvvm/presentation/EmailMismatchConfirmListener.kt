package com.renlelio.android.account_mvvm.presentation

import android.content.DialogInterface

/**
 * OK on the e-mail mismatch dialog: the shopper id that the link carried is forgotten, so the
 * dialog is not shown again for it.
 */
class EmailMismatchConfirmListener(private val fragment: AccountTabHostFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.accountPreferencesManager.setShopperIdFromDeeplink("")
        dialog.dismiss()
    }
}
