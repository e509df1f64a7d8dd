/*
 * Passes each selected recommended item and its int on to the view's onItemSelectionListener,
 * doing nothing while that listener is null.
 */
package app.account3

import com.renlelio.android.account.first_to_buy.FirstToBuyView
import ui.recommendation.RecommendedProductItem

class FirstToBuyDataForwarder(private val view: FirstToBuyView) :
    (RecommendedProductItem, Int) -> Unit {

    override fun invoke(p1: RecommendedProductItem, p2: Int) {
        view.onItemSelectionListener?.also {
            it.invoke(p1, p2)
        }
    }
}
