/*
 * Runs after a wishlist add succeeds. It shows a confirmation message, checks the presenter's
 * repository for whether the action's product is now in a wishlist, and updates that item's
 * wishlist state at the stored position.
 */
package app.banner4

import com.renlelio.android.R
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import wishlist.action.WishListActionPresenter.ActionModel

class AddToWishlistAction internal constructor(
    private val presenter: PlpWishListActionPresenter,
    private val addResponse: WishListResponse,
    private val actionItemsAdd: List<*>,
    private val localActionModel: ActionModel
) :
        () -> (Unit) {
    override fun invoke() {
        // Uses the named message only when exactly one item was added. Zero or several items get
        // the generic plural text.
        val text: String? = if (actionItemsAdd.size == 1) presenter.context.getString(
            R.string.added_to_wishlist,
            addResponse.name
        ) else presenter.context.getString(R.string.added_multiple_to_wishlist)
        presenter.viewState.showWishListMessage(text!!)
        val wishListResponses = presenter.wishListRepository.wishLists

        // A null product counts as not added.
        val added: Boolean = localActionModel.product?.let {
            presenter.wishListUtils.containsProduct(
                wishListResponses,
                it,
                true
            )
        }?:false
        presenter.viewState.updateWishListState(localActionModel.position, 1, added)
    }
}
