/*
 * Invoking this object runs the wrapped callback once, with key carried along.
 */
package com.renlelio.android.account_mvvm.presentation.component

class ClickCallback(val key: Int, val callback: () -> Unit) :
  Function0<Unit> {
  override fun invoke() {
    callback()
  }
}
