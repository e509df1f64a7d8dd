/*
 * Turns a stored type code, listener and payload into a View.OnClickListener, and onClick casts
 * listener and data to the pair for that code. Codes 0, 1 and 2 invoke a one-argument function
 * with a ChanelImageCategoryModel, a CTAUiModel or a ProductSizeModel. Any other code runs a
 * save-for-later request through a SaveForLaterPresenter.
 */
package app.chanel.ui

import android.view.View
import app.chanel2.ChanelImageCategoryModel
import app.lazy.keys.DoFinallyAction
import app.order.model.CTAUiModel
import app.rx.plusAssign
import app.saveforlater.actions.AddProductRunnable
import app.saveforlater.actions.ErrorConsumer
import app.util2.completableIoToMain
import com.renlelio.android.product_common.models.ProductSizeModel
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import wishlist.WLItemDetailUiModel

// Dispatches a click to the captured listener, selected by type
class ChanelClickHandler constructor(
    private val type: Int,
    private val listener: Any,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Function types are erased, so this cast checks only that listener is a
                // one-argument function; a mismatched parameter type fails when it is invoked.
                val data = data as ChanelImageCategoryModel
                (listener as (ChanelImageCategoryModel) -> Unit).invoke(data)
            }
            1 -> {
                val data = (data as CTAUiModel)
                (listener as (CTAUiModel) -> Unit).invoke(data)
            }
            2 -> {
                val data = data as ProductSizeModel
                val sizeID = (listener as (ProductSizeModel) -> Unit)
                sizeID.invoke(data)
            }
            else -> { // save for later
                val presenter = (listener as SaveForLaterPresenter)
                val data = data as WLItemDetailUiModel
                // The presenter shows loading first; the completable then runs DoFinallyAction
                // when it ends and subscribes ErrorConsumer and AddProductRunnable, both built
                // from the presenter.
                presenter.viewState.showLoading()
                val customerId = data.webSku
                val sku = data.webSku
                val repo = presenter.saveForLaterRepository
                val current = repo.loadItems(sku)
                val disposable = repo.saveItems(customerId, data.wantedQuantity, data.asafProperties, current)
                    .completableIoToMain()
                    .doFinally(DoFinallyAction(presenter, 2))
                    .subscribe(
                        ErrorConsumer(presenter),
                        AddProductRunnable(presenter, data)
                    )
                // Adding the disposable to the presenter's set ties the request's subscription to
                // the presenter.
                presenter.disposables += disposable
            }
        }
    }
}
