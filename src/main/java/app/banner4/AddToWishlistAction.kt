package app.banner4

import wishlistdata.WishListsRepository as WishListRepository2
import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import wishlist.action.WishListActionPresenter.ActionModel

class AddToWishlistAction internal constructor(
    private val presenter: WishListActionPresenter,
    private val addResponse: WishListResponse,
    private val actionItemsAdd: MutableList<*>,
    private val localActionModel: ActionModel
) :
        () -> (Unit) {
    override fun invoke() {
        // Exactly one item names the product in the message. Any other count, including zero, uses
        // the plural text.
        val text: String? = if (actionItemsAdd.size == 1) presenter.context2.getString(
            R.string.added_to_wishlist,
            addResponse.name
        ) else presenter.context2.getString(R.string.added_multiple_to_wishlist)
        // getString returns a non-null String, so this !! cannot fail.
        presenter.viewState.showWishListMessage(text!!)
        val wishListResponses = (presenter.wishListRepository2 as WishListRepository2).wishLists

        // Row state is read back from the repository, not assumed. A missing product gives false.
        val added: Boolean = localActionModel.product?.let {
            presenter.wishListUtils.isProductInWishLists(
                wishListResponses,
                it,
                true
            )
        }?:false
        presenter.viewState.updateWishListState(localActionModel.position, 1, added)
    }
}
