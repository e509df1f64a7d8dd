/*
 * Used as a configure callback, it sets a JLButton's top and bottom padding to the stored value
 * and keeps the button's current left and right padding.
 */
package com.renlelio.android.installation_survey.presentation.component

import com.renlelio.android.ui.views.joyfully_bold.JLButton

class ButtonPaddingLambda(private val padding: Int, private val kind: Int) : Function1<JLButton, Unit> {
    override fun invoke(p1: JLButton) {
        when (kind) {
            0 -> p1.setPadding(p1.getPaddingLeft(), padding, p1.getPaddingRight(), padding)
            else -> p1.setPadding(p1.getPaddingLeft(), padding, p1.getPaddingRight(), padding)
        }
    }
}
