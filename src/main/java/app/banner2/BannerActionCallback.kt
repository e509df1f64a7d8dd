/*
 * Dispatches one callback to two separate jobs chosen by kind. Kind 0 turns a layout's measured
 * pixel height into Dp and writes it into a MutableState. Any other kind starts an add-to-basket
 * request through a save-for-later fragment's presenter. The receiver, the argument and the invoke
 * parameter are cast to the types each branch expects, so a mismatch throws ClassCastException.
 */
package app.banner2

import app.saveforlater.actions.AddToBasketRunnable
import app.saveforlater.actions.PresenterActionRunnable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import wishlist.AddToBasketActionModel
import callbacks.ErrorConsumer
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.save_for_later.SaveForLaterFragment
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import disposables.DisposableUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally

class BannerActionCallback(
    val kind: Int,
    val receiver: Any,
    val argument: Any
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                // Stores the measured height of the laid out content
                val density = receiver as Density
                val heightIs = argument as MutableState<Dp>
                val coordinates = param as LayoutCoordinates
                // The pixel height is converted with the receiver's density, so a 300 px height at
                // density 2.0 becomes 150 dp.
                val height = with(density) { coordinates.size.height.toDp() }
                heightIs.value = height
            }
            else -> {
                val fragment = receiver as SaveForLaterFragment
                val addToBasketActionModel = argument as AddToBasketActionModel
                val cache = param as BasketCache
                val presenter = fragment.getPresenter() as SaveForLaterPresenter
                val saveForLaterObservable = presenter.saveForLaterRepository.addToBasket(addToBasketActionModel.skuId, addToBasketActionModel.quantity)
                val finallyAction = AddToBasketRunnable(presenter, 0)
                // CompletableDoFinally runs AddToBasketRunnable(presenter, 0) once the
                // add-to-basket Completable completes, errors or is disposed.
                val afterSaveForLaterObservable: Completable = CompletableDoFinally(saveForLaterObservable, finallyAction)
                val presenterAction = PresenterActionRunnable(presenter, addToBasketActionModel)
                val observer = afterSaveForLaterObservable.subscribe(presenterAction, ErrorConsumer.DEFAULT)
                // The subscription goes into the presenter's disposables, so it is tracked with
                // the presenter's other subscriptions.
                DisposableUtils.add(presenter.disposables, observer)
            }
        }
    }
}
