/*
 * Continues the flow after a default wish list has been created. It clears any error on the view,
 * then passes the presenter's showWishListItems one ADD item for the new list. That item uses the
 * child SKU when present and the default SKU otherwise.
 */
package wishlist.action

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem

import io.reactivex.rxjava3.functions.Consumer

import wishlist.action.WishListActionPresenter.ActionModel

class WishListAddSuccessConsumer<T>(
    private val presenter: WishListActionPresenter,
    private val actionModel: ActionModel,
) : Consumer<WishListResponse> {

    override fun accept(wlResponse: WishListResponse) {
        with(presenter) {
            with(viewState) {
                hideError()
            }
            // A response without an id produces an empty wlId rather than an error.
            showWishListItems(
                wishListActionItems = listOf(
                    WLActionItem(
                        wlId = wlResponse.id.orEmpty(),
                        skuId = actionModel.childSku ?: actionModel.defaultSku,
                        productId = actionModel.id,
                        action = WLActionItem.Action.ADD,
                        colorId = "",
                        colour = "",
                        size = "",
                    ),
                ),
            )
        }
    }
}
