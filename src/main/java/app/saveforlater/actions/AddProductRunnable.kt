/*
 * Rx completion action that appends one product to the end of the presenter's item list, creating
 * and storing the list if it is null, then shows the products.
 */
package app.saveforlater.actions

import com.renlelio.android.save_for_later.SaveForLaterPresenter
import io.reactivex.rxjava3.functions.Action
import wishlist.WLItemDetailUiModel

class AddProductRunnable constructor(val presenter: SaveForLaterPresenter, val productUiModel:
WLItemDetailUiModel) : Action {
    override fun run() {
        val list = presenter.items ?: java.util.ArrayList()
        presenter.items = list
        list.add(list.size, productUiModel)
        val viewState = presenter.viewState
        // The view gets a fresh copy, so later changes to the shared list do not change the list
        // it was given.
        viewState.showProducts(list.toList())
    }
}
