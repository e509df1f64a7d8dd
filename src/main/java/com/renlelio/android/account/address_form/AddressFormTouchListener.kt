/*
 * Hides the address suggestions on any touch of the view and returns false, so the touch still
 * gets the view's normal handling.
 */
package com.renlelio.android.account.address_form

import android.view.MotionEvent
import android.view.View

class AddressFormTouchListener(val fragment: AddressFormFragment) : View.OnTouchListener {

    override fun onTouch(
        v: View,
        event: MotionEvent,
    ): Boolean {
        fragment.setSuggestionsVisible(false)
        return false
    }
}
