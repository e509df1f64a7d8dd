/*
 * Implements one Function1 whose body is chosen by caseId. Case 0 refreshes a LipstickView, and
 * every caseId other than 0 and 1 falls to the TextProvider branch.
 */
package app.lipstick

import app.products.model.TextProvider

/**
 * Shared Function1 for several capture-free lambdas; [caseId] selects the body.
 */
class ViewCallbackLambda(val caseId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val view = p1 as LipstickView
                view.refreshState()
            }
            1 -> {
                val destination = p1 as com.renlelio.android.core.models.destination.Destination
            }
            else -> {
                val textProvider = p1 as TextProvider
            }
        }
    }
}
