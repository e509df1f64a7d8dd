/*
 * Rx consumer that receives the colour/size lookup result for a wishlist action. It hides loading
 * and copies the action model with the fetched product, then stores that copy on the presenter. It
 * then takes one of three branches: show the colour/size selector and track an overlay page, show
 * the range-product view, or add or remove the product directly.
 */
package app.banner4

import wishlistdata.WishListsRepository as WishListRepository2
import com.renlelio.android.product_common.models.ColorSizeModel
import java.util.Locale
import wishlist.action.WishListActionPresenter.ActionModel

class ColorSizeConsumer<T> internal constructor(
    private val presenter: WishListActionPresenter,
    private val actionModel: ActionModel,
    private val showOverlay:Boolean
) :io.reactivex.rxjava3.functions.Consumer<T>{

    override fun accept(colorSizeModel: T) {
        // Unchecked cast: any other emitted type throws ClassCastException here.
        val selected = colorSizeModel as ColorSizeModel
        presenter.viewState.hideLoading()
        val localActionModel = ActionModel(
                actionModel.position,
                actionModel.productId,
                actionModel.defaultSku,
                actionModel.childSku,
                actionModel.color,
                actionModel.size,
                selected.product,
                sponsoredProductAdvertId = actionModel.sponsoredProductAdvertId
            )
        // The original actionModel stays unchanged. Only the remove branch uses it.
        presenter.pendingActionModel = localActionModel

        if (selected.isElmeLia) {
            presenter.viewState.showColorSizeSelector(
                selected,
                presenter.wishListUtils.toWishListItems(
                    (presenter.wishListRepository2 as WishListRepository2).wishLists.toMutableList()
                )
            )
            // A null product gives an empty crumb list. An empty or null result skips the tracking
            // below.
            var crumbNames = presenter.analyticsHelper.getCrumbNames(selected.product?.getCrumbs() ?: emptyList())
            val analyticsTracker = presenter.wlTracker
            if (crumbNames != null) {
                if (crumbNames.isNotEmpty()) {
                    // Example: crumbs ["Women","Dresses","Maxi"] give key "women" and crumbsValue
                    // "dresses:maxi". A single crumb leaves crumbsValue empty, which yields
                    // "...:women::add to wishlist".
                    val key = crumbNames[0].lowercase(Locale.getDefault())
                    val crumbsValue = StringBuilder()
                    // The first crumb becomes the key. The remaining crumbs are joined with ":"
                    // and no leading separator.
                    for (i in 1 until crumbNames.size) {
                        if (i == 1) {
                            crumbsValue.append(crumbNames[i])
                        } else {
                            crumbsValue.append(":").append(crumbNames[i])
                        }
                    }
                    val value = String.format(
                        Locale.ENGLISH,
                        "jl:pl:dpt:%s:%s:add to wishlist",
                        key,
                        crumbsValue.toString()
                    ).lowercase(Locale.getDefault())
                    analyticsTracker.coreTracker.trackPage(value, key, "page overlay")
                }
            }
        } else if (selected.isRange) {
            presenter.viewState.showRangeProduct()
        } else {
            // With no overlay and at most one wishlist, the product is removed using the original
            // model. In every other case the enriched copy is added.
            if (!showOverlay&&!(presenter.wishListRepository as WishListRepository2).wishLists.size.let { it > 1 })
            {
                presenter.removeProductFromWishLists(
                    actionModel.position,
                    actionModel.productId,
                    actionModel.defaultSku
                )

            }
            else {
                presenter.addToWishList(localActionModel)
            }

        }



    }
}
