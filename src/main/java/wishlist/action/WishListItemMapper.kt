/*
 * Turns one WLActionItem into an add-item request on the presenter's API service. When the request
 * succeeds, WishListProductsUpdater copies the returned products into the cached wish list whose
 * id matches the response, keeping the local cache in step with the server.
 */
package wishlist.action

import com.renlelio.android.wishlist_basket_common.data.response.WishListResponse
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WishListItemMapper<T, R>(
    private val presenter: WishListActionPresenter,
) : Function<WLActionItem, Single<WishListResponse>> {

    override fun apply(wlActionItem: WLActionItem): Single<WishListResponse> {
        return with(presenter) {
            retrofitService
                .addItem(
                    wishListId = wlActionItem.wlId,
                    inventoryId = wlActionItem.skuId,
                    pumbaEnabled = false,
                    pdpEnabled = false,
                    productCategories = null,
                )
                .doOnSuccess(
                    WishListProductsUpdater<WishListResponse>(this),
                )
        }
    }
}
