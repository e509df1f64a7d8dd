/*
 * Implements one Function1 whose body is chosen by caseId on each call, so one class can stand in
 * for several lambdas. Callers fix the case at construction and must pass an argument of the type
 * that case casts to.
 */
package app.lipstick

/**
 * Shared Function1 for several capture-free lambdas; [caseId] selects the body.
 * Case 7 hands back its argument, every other case returns [Unit].
 */
class AddressEventLambda(val caseId: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // A wrong argument type throws ClassCastException at the cast. For example, case 0 given a
        // String fails before hideLoading runs.
        when (caseId) {
            0 -> {
                val view = p1 as LipstickView
                view.hideLoading()
            }
            1 -> {
                val p1m = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            }
            2 -> {
                val address = p1 as com.renlelio.android.core.models.AddressModel
            }
            3 -> {
                val address = p1 as com.renlelio.android.core.models.AddressModel
            }
            4 -> {
                val width = p1 as Int
            }
            5 -> {
                val url = p1 as String
            }
            6 -> {
                val it = p1 as String
            }
            7 -> {
                val it = p1 as Int
                return it
            }
            else -> {
                val spanStyle = p1 as androidx.compose.ui.text.SpanStyle
            }
        }
        // Every case except 7 ends here, including the else branch, which catches any caseId
        // outside 0 to 7, such as -1 or 42.
        return Unit
    }
}
