package valrino.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class ActionCallbackLambda(private val actionId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Only variant 2 does any work; every other variant is an empty callback.
        when (actionId) {
            2 -> {
                // p1 must be a SemanticsPropertyReceiver, and anything else, including null,
                // throws ClassCastException.
                androidx.compose.ui.semantics.r_2.f(p1 as SemanticsPropertyReceiver)
            }

            else -> Unit
        }
    }
}
