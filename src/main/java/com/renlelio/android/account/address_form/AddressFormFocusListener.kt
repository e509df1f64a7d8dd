package com.renlelio.android.account.address_form

import android.view.View

/**
 * Forwards focus changes to the fragment's root view as window focus changes.
 */
class AddressFormFocusListener constructor(private val fragment: AddressFormFragment) : View.OnFocusChangeListener {

 override fun onFocusChange(view: View?, hasFocus: Boolean) {
  // Does nothing when the fragment has no view, such as after it is destroyed.
  fragment.view?.onWindowFocusChanged(hasFocus)
 }
}
