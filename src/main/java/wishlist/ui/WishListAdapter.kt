/*
 * Builds the wish-list RecyclerView adapter from three delegates: a header, the wish-list cards
 * and a footer with create and learn-more buttons. The footer delegate is kept in a public field
 * so callers can change its createDisabled and footerShown flags.
 */
package wishlist.ui

import app.adapter.DiffListAdapter
import app.imageloading.PicassoImageLoader

class WishListAdapter(
    picassoImageLoader: PicassoImageLoader,
    onItemSelected: (id: String) -> Unit,
    onItemDeleted: (id: String) -> Unit,
    onCreateClickListener: () -> Unit,
    learnMoreAboutWishListListener: () -> Unit,
    editListener: (index: Int) -> Unit,
    renameListener: (id: String, name: String) -> Unit
) : DiffListAdapter(0) {

    val footerDelegate: WishListFooterDelegate =
        WishListFooterDelegate(onCreateClickListener, learnMoreAboutWishListListener)

    init {
        delegationManager.addDelegate(WishListHeaderDelegate())
        delegationManager.addDelegate(WishListItemDelegate(picassoImageLoader, onItemSelected, onItemDeleted, editListener, renameListener))
        delegationManager.addDelegate(footerDelegate)
    }
}
