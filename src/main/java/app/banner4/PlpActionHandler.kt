/*
 * Loads a product's colour and size data and picks which availability view to show. viewState and
 * compositeDisposable are lateinit, so both must be set before loadColorSizeAndShow runs, or the
 * first access throws UninitializedPropertyAccessException. The load goes through singleIoToMain.
 * On failure the view gets a RetryActionRunnable that repeats the call with the same arguments.
 */
package app.banner4

import com.renlelio.android.product_common.models.ColorSizeModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.util2.singleIoToMain
import app.plp.model.ProductItemModel
import availability.notify.BravaZoCallbacks
import wishlist.action.WishListActionPresenter.ActionModel
import app.product.colorsize.ColorSizeFlow

class PlpActionHandler(val colorSizeModelProvider: ColorSizeFlow) {
    lateinit var viewState: BravaZoCallbacks
    lateinit var compositeDisposable: CompositeDisposable
    /**
     * colorSizeModel and plpUiModel are assigned only in the success callback, so reading them
     * before a load succeeds throws.
     */
    lateinit var colorSizeModel: ColorSizeModel
    lateinit var plpUiModel: ProductItemModel

    fun loadColorSizeAndShow(plpUiModel: ProductItemModel, actionModel: ActionModel, categoryCrumbs: List<String>) {
        viewState.clearNotifications()
        colorSizeModelProvider.loadProductColorSize(actionModel.id, actionModel.defaultSku)
            .singleIoToMain()
            .subscribe(
                {
                    colorSizeModel = it
                    this.plpUiModel = plpUiModel
                    viewState.hideLoading()
                    // The checks run in order: isElmeLia wins over isRange, and the notified state
                    // is set only when neither holds.
                    if (colorSizeModel.isElmeLia()) {
                        viewState.showNotifyDialog(
                            colorSizeModel,
                            plpUiModel.skuId,
                            plpUiModel.notifiableEvents,
                            categoryCrumbs
                        )
                    } else if (colorSizeModel.isRange()) {
                        viewState.showRangeSelection()
                    } else {
                        viewState.setNotified(plpUiModel.skuId, plpUiModel.productImageUrl)
                    }
                },
                {
                    // The failing Throwable goes to showRetry along with the runnable, so one
                    // retry repeats the whole load.
                    viewState.showRetry(
                        RetryActionRunnable(
                            this,
                            plpUiModel,
                            actionModel,
                            categoryCrumbs
                        ), it
                    )
                }
            )
            .let {
                // The subscription lives in compositeDisposable, so clearing or disposing that
                // container cancels a load still in flight.
                compositeDisposable.add(it)
            }
    }
}
