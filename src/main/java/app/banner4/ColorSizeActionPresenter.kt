/*
 * Loads the color/size model for a clicked action and routes the outcome to a BravaZoPresenter
 * view state. viewState and compositeDisposable are lateinit, so both must be assigned before
 * onActionClicked runs, or the first access throws. The view is told the request started, the load
 * runs through singleIoToMain, and the result ends in either the flag checks below or showRetry.
 */
package app.banner4

import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.product_common.models.ColorSizeModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import wishlist.action.WishListActionPresenter.ActionModel
import app.product.colorsize.ColorSizeFlow
import app.util2.singleIoToMain
import availability.notify.BravaZoPresenter

class ColorSizeActionPresenter(
    val colorSizeModelProvider: ColorSizeFlow
) {
    lateinit var viewState: BravaZoPresenter
    lateinit var compositeDisposable: CompositeDisposable

    fun onActionClicked(actionModel: ActionModel, customerNotifiableEvents: CustomerNotifiableEvents?) {
        // On the error path showRetry is called, and onRequestFinished is not.
        viewState.onRequestStarted()
        val observer = colorSizeModelProvider.loadProductColorSize(actionModel.id, actionModel.defaultSku)
            .singleIoToMain()
            .subscribe(Consumer<ColorSizeModel> { colorSizeModel ->
                viewState.onRequestFinished()
                // isElmeLia is checked before isRange. A model with neither flag changes nothing
                // beyond onRequestFinished.
                when {
                    colorSizeModel.isElmeLia() -> viewState.onNotifyChanged(colorSizeModel, customerNotifiableEvents)
                    colorSizeModel.isRange() -> viewState.clearNotifications()
                }
            }, Consumer {
                // Retry runs the same action again
                viewState.showRetry({ onActionClicked(actionModel, customerNotifiableEvents) }, it)
            })
        // The subscription is kept in the composite, so disposing that composite also drops a
        // result that has not arrived yet.
        compositeDisposable.add(observer)
    }
}
