/*
 * Completion action run after an item is deleted: it removes the product from the presenter's
 * list, shows what remains and registers an undo listener for that product. Undo saves the item
 * again, stops loading whether the save succeeds or fails, re-adds it through AddProductRunnable
 * on success, and otherwise shows a retry that repeats the same undo.
 */
package app.saveforlater.actions

import android.view.View
import io.reactivex.rxjava3.kotlin.plusAssign
import app.util2.completableIoToMain
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import io.reactivex.rxjava3.functions.Action
import wishlist.WLItemDetailUiModel

class RemoveProductRunnable constructor(val presenter: SaveForLaterPresenter, val productUiModel:
WLItemDetailUiModel) : Action {
    override fun run() {
        // If the presenter's list is null, a new empty list is used and not stored, so nothing is
        // removed and an empty product list is shown.
        val list = presenter.items ?: java.util.ArrayList()
        list.remove(productUiModel)
        val viewState = presenter.viewState
        viewState.showProducts(list.toList())
        viewState.setRemoveClickListener(UndoRemove(), productUiModel)
    }

    /** Saves the item again and puts it back in the list; a failure offers the same undo again. */
    private inner class UndoRemove : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.viewState.showLoading()
            val repo = presenter.saveForLaterRepository
            presenter.disposables += repo.saveItems(productUiModel.webSku, productUiModel.wantedQuantity, productUiModel.asafProperties, repo.loadItems(productUiModel.webSku))
                .completableIoToMain()
                .doFinally(ViewRefreshRunnable(presenter))
                .subscribe(AddProductRunnable(presenter, productUiModel)) {
                    presenter.viewState.showRetry(Runnable { onClick(v) }, it)
                }
        }
    }
}
