/*
 * Sets a JLButton's top and bottom padding to padding and keeps its current left and right
 * padding.
 */
package com.renlelio.android.account_mvvm.presentation.component

import com.renlelio.android.ui.views.joyfully_bold.JLButton

class ButtonPaddingSetter(val padding: Int, val key: Int) :
  Function1<JLButton, Unit> {
  override fun invoke(jLButton: JLButton) {
    jLButton.setPadding(
      jLButton.getPaddingLeft(),
      padding, jLButton.getPaddingRight(),
      padding
    )
  }
}
