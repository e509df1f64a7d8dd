/*
 * Has the same item-and-int callback shape as the forwarder, but its invoke ignores both
 * arguments.
 */
package app.account3

import com.renlelio.android.account.first_to_buy.FirstToBuyView
import ui.recommendation.RecommendedProductItem

internal class FirstToBuyDataHandler(private val view: FirstToBuyView) :
    (RecommendedProductItem, Int) -> Unit {

    override fun invoke(p1: RecommendedProductItem, p2: Int) {
        // No action for this item.
    }
}
