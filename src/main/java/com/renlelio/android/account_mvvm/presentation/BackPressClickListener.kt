/*
 * A dialog button listener that makes the marketing preferences fragment go back, whichever button
 * was pressed.
 */
package com.renlelio.android.account_mvvm.presentation

import android.content.DialogInterface

class BackPressClickListener(private val fragment: MarketingPreferencesFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.onBackPressed()
    }
}
