/*
 * Click listener that casts its stored callback and data according to kind: kind 0 passes a rating
 * item's label and its inverted selected flag, and any other kind passes the data as a detail
 * model.
 */
package review.overview.adapter

import android.view.View
import app.ui.stub.ViewTypes
import review.presentation.model.ReviewOverallRatingItemUiModel
import wishlist.WLItemDetailUiModel

class ItemClickListener(
    val callback: Function<*>,
    val data: ViewTypes,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (kind) {
            // 0 -- add/remove rating
            0 -> {
                val onItemClick = callback as (String, Boolean) -> Unit
                val item = data as ReviewOverallRatingItemUiModel
                onItemClick(item.label, !item.selected)
            }
            else -> {
                // Every kind other than 0 lands here.
                val onQuantityClicked = callback as (WLItemDetailUiModel) -> Unit
                onQuantityClicked(data as WLItemDetailUiModel)
            }
        }
    }
}
