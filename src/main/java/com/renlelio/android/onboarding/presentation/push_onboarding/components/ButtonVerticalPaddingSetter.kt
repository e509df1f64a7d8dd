/*
 * Replaces a button's top and bottom padding with one fixed value, keeping its current left and
 * right padding.
 */
package com.renlelio.android.onboarding.presentation.push_onboarding.components

import com.renlelio.android.ui.views.joyfully_bold.JLButton

class ButtonVerticalPaddingSetter(
    private val verticalPadding: Int
) : (JLButton) -> Unit {
    override fun invoke(view: JLButton) {
        view.setPadding(
            view.paddingLeft,
            verticalPadding,
            view.paddingRight,
            verticalPadding
        )
    }
}
