/*
 * Gives a JLButton verticalPadding as its top and bottom padding, while keeping its current left
 * and right padding.
 */
package com.renlelio.android.basket.presentation.state

import com.renlelio.android.ui.views.joyfully_bold.JLButton

class ButtonPaddingSetter(val verticalPadding: Int) : Function1<Any, Unit> {
    override fun invoke(view: Any) {
        (view as JLButton).setPadding(
            view.getPaddingLeft(),
            verticalPadding,
            view.getPaddingRight(),
            verticalPadding,
        )
    }
}
