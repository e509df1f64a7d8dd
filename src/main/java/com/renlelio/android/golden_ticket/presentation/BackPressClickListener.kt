/*
 * Dialog button listener that, for any button pressed, calls the fragment's onBackPressed.
 */
package com.renlelio.android.golden_ticket.presentation

import android.content.DialogInterface

class BackPressClickListener(val fragment: MinoMexDetailsFragment) :
        DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.onBackPressed()
    }
}
