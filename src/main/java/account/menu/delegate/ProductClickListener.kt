/*
 * Forwards a click to the recommendations view holder's selection callback, passing the item and
 * the position fixed when the listener was built.
 */
package account.menu.delegate

import android.view.View
import ui.recommendation.RecommendedProductItem

class ProductClickListener(val viewHolder: RecommendationsDelegate.RecommendationsProductViewHolder, val model: RecommendedProductItem,
                                  val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        viewHolder.onItemSelectionListener(model, position)
    }
}
