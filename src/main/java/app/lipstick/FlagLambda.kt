package app.lipstick

/**
 * Shared Function1 for several lambdas that capture a single [flag];
 * [caseId] selects the body.
 */
class FlagLambda(val caseId: Int, val flag: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Both cases pass the same flag. Case 0 toggles the lipstick tip overlay, and every other
        // caseId sets a ProductView's loading state.
        when (caseId) {
            0 -> {
                val flag = flag
                val view = p1 as LipstickView
                view.setTipOverlayVisible(flag)
            }
            else -> {
                val shouldShow = flag
                val view = p1 as app.productview.ProductView
                view.setLoading(shouldShow)
            }
        }
    }
}
