/*
 * Gives the touched view focus on press and release when it lacks focus, and returns false so the
 * touch is not consumed and normal handling still runs.
 */
package com.renlelio.android.checkout.presentation

import android.view.MotionEvent
import android.view.View

class FocusOnTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                if (!view.hasFocus()) {
                    view.requestFocus()
                }
            }
            else -> {}
        }
        return false
    }
}
