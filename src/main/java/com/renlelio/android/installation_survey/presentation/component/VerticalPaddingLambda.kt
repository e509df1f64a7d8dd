/*
 * Sets a JLButton's top and bottom padding to the given value, keeping its current left and right
 * padding.
 */
package com.renlelio.android.installation_survey.presentation.component

import com.renlelio.android.ui.views.joyfully_bold.JLButton

class VerticalPaddingLambda(private val padding: Int) : Function1<JLButton, Unit> {
    override fun invoke(p1: JLButton) {
        p1.setPadding(p1.getPaddingLeft(), padding, p1.getPaddingRight(), padding)
    }
}
