/*
 * Handles a tap on a card's edit action: it sends the id and the stored name to the holder's
 * rename callback, then collapses the actions row.
 */
package wishlist.ui

import android.view.View
import wishlist.WishListUiModel

class RenameClickListener(
    val viewHolder: WishListItemDelegate.WishListItemViewHolder,
    val wishListId: String,
    val wishList: WishListUiModel
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.onRenameListener.invoke(wishListId, wishList.name)
        wishList.isSelected = false
        viewHolder.setSelectedState(wishList.isSelected)
    }
}
