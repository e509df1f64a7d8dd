package com.renlelio.android.account.address_form

import android.view.MotionEvent
import android.view.View
import com.renlelio.android.account.databinding.FragmentAddressFormBinding

/**
 * Moves focus to the first text input when the form is touched, without consuming the event.
 */
class FocusOnTouchListener constructor(private val binding: FragmentAddressFormBinding) : View.OnTouchListener {

 override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
  binding.textInput1.requestFocus()
  // The scroll view takes focus back 100 ms later, after the text input has taken it.
  binding.scrollView.postDelayed({
   binding.scrollView.requestFocus()
  }, 100)
  // Returning false leaves the touch unconsumed, so the touched view still handles it.
  return false
 }
}
