package com.renlelio.android.basket.presentation.state

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.category.model.Element
import com.renlelio.android.ui.model.ar.ArToastType

class UnitCallbackLambda(val kind: Int) : (Any?) -> Unit {
    // Only checks the argument's type; none of the callbacks does anything else.
    override fun invoke(p1: Any?) {
        // A mismatched argument throws ClassCastException; any kind outside 0 to 2 expects a
        // SemanticsPropertyReceiver.
        when (kind) {
            0 -> p1 as String
            1 -> p1 as Element
            2 -> p1 as ArToastType
            else -> p1 as SemanticsPropertyReceiver
        }
    }
}
