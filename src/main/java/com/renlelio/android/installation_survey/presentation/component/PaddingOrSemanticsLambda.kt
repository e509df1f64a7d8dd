/*
 * Applies one stored Int to whatever object it receives. With kind 0 the Int becomes a JLButton's
 * top and bottom padding; otherwise it is written under DrawableResIdKey into a semantics
 * receiver.
 */
package com.renlelio.android.installation_survey.presentation.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.renlelio.android.ui.views.joyfully_bold.JLButton
import app.ui.compose2.DrawableResIdKey

class PaddingOrSemanticsLambda(private val padding: Int, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(param: Any): Unit {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a kind-0 instance receives anything other
                // than a JLButton.
                val it = param as JLButton
                it.setPadding(
                    it.getPaddingLeft(),
                    padding,
                    it.getPaddingRight(),
                    padding
                )
            }
            else -> {
                val it = param as SemanticsPropertyReceiver
                it.set(
                    DrawableResIdKey,
                    padding
                )
            }
        }
    }
}
