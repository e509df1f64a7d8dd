/*
 * Handles a tap on a card's delete action: it sends the wish list id to the holder's delete
 * callback, then collapses that card's actions row.
 */
package wishlist.ui

import android.view.View
import wishlist.WishListUiModel

class DeleteClickListener(
    val viewHolder: WishListItemDelegate.WishListItemViewHolder,
    val wishListId: String,
    val wishList: WishListUiModel
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.onItemDeleteListener.invoke(wishListId)
        wishList.isSelected = false
        viewHolder.setSelectedState(wishList.isSelected)
    }
}
