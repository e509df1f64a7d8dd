/*
 * The Runnable given to showRetry. Running it reloads colour and size data with the product,
 * action model and crumbs captured when the load failed.
 */
package app.banner4

import app.plp.model.ProductItemModel
import wishlist.action.WishListActionPresenter.ActionModel

internal class RetryActionRunnable(
    val presenter: PlpActionHandler,
    val plpUiModel: ProductItemModel,
    val actionModel: ActionModel,
    val categoryCrumbs: List<String>
) : Runnable {
    override fun run() {
        presenter.loadColorSizeAndShow(plpUiModel, actionModel, categoryCrumbs)
    }
}
