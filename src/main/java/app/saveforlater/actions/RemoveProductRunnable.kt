package app.saveforlater.actions

import app.chanel.ui.ChanelClickHandler
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import io.reactivex.rxjava3.functions.Action
import wishlist.WLItemDetailUiModel

class RemoveProductRunnable constructor(val presenter: SaveForLaterPresenter, val productUiModel:
WLItemDetailUiModel) : Action {
    override fun run() {
        // When items is null, the removal acts on a fresh list that is not kept, so the view shows
        // an empty list.
        val list = presenter.items ?: java.util.ArrayList()
        list.remove(productUiModel)
        val viewState = presenter.viewState
        // A copy is shown, so later edits to the presenter's list do not change it.
        viewState.showProducts(list.toList())
        // The remove listener is set again for this product, now built with action code 3.
        viewState.setRemoveClickListener(ChanelClickHandler( 3, presenter, productUiModel), productUiModel)
    }
}
