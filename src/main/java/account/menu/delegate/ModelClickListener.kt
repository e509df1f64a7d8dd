/*
 * Forwards a click on a view to the product view holder's onItemSelected, passing the model and
 * position captured at construction.
 */
package account.menu.delegate

import android.view.View
import ui.recommendation.RecommendedProductItem as RecommendationsProductUiModel

class ModelClickListener(val viewHolder: ProductDelegate.ProductViewHolder, val model: RecommendationsProductUiModel, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        viewHolder.onItemSelected(model, position)
    }
}
