/*
 * Calls onTouch on every press and release before the normal dispatch, so the callback sees
 * touches even when a child consumes them. onTouch must be set before the first touch, or the
 * lateinit access throws.
 */
package com.renlelio.android.store.presentation.storedetails

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchCallbackFrameLayout : FrameLayout {
  lateinit var onTouch: () -> Unit

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      // Move and cancel events do not reach the callback.
      MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> onTouch()
    }
    return super.dispatchTouchEvent(event)
  }

}
