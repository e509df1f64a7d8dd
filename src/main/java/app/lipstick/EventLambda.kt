/*
 * Implements one Function1 whose body is chosen by caseId, standing in for several lambdas that
 * take only their argument. Case 0 asks a LipstickView to show progress, and any caseId below 0 or
 * above 4 treats the argument as a WishListDetailsView2 and shows its loading state.
 */
package app.lipstick

/**
 * Shared Function1 for several capture-free lambdas; [caseId] selects the body.
 */
class EventLambda(val caseId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val view = p1 as LipstickView
                view.showProgress()
            }
            1 -> {
                val item = p1 as app.category.model.Element
            }
            2 -> {
                val isChecked = p1 as Boolean
            }
            3 -> {
                val selectedLocale = p1 as String
            }
            4 -> {
                val it = p1 as com.renlelio.android.trade_in.data.network.models.TradeInOption
            }
            else -> {
                val view = p1 as com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2
                view.showLoading2()
            }
        }
    }
}
