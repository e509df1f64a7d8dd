package lipstick

import android.os.Bundle
import androidx.annotation.LayoutRes
import app.account2.NavigationViewModel
import app.mvp.MvpView
import app.mvp.PresenterBase
import app.presenter.base.BaseViewPresenter
import com.renlelio.android.ar.lipstick.LipstickFragment
import com.renlelio.android.ar.lipstick.LipstickFragmentInjector
import com.renlelio.android.ar.lipstick.LipstickPresenter
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import productview.BaseProductViewFragment

/**
 * The Hilt-style base of [LipstickFragment]: a presenter fragment, injected once on attach
 * through the fragment component, that opens the wish list chooser and hands its choice to the
 * presenter's wish list handler.
 */
abstract class BaseMvpFragment<P : PresenterBase<V, T>, V : MvpView, T : BaseViewPresenter<V>>(@LayoutRes contentLayoutId: Int) :
    BaseProductViewFragment<P, V, T>(contentLayoutId) {

    override fun inject() {
        (generatedComponent() as LipstickFragmentInjector).injectLipstickFragment(this as LipstickFragment)
    }

    open fun hideBottomNavigation(): Boolean = false

    fun getSharedViewModel(): NavigationViewModel = navigationViewModel

    fun showWLDialog(destinationId: Int, args: Bundle, key: String, onResult: (List<WLActionItem>) -> Unit) =
        navigateForResult(destinationId, args, key, onResult)

    fun addItemIntoWL(actions: List<WLActionItem>) {
        (presenter as LipstickPresenter).wishListDelegate.enqueueActions(actions)
    }
}

/** The presenter, under the getter name the lipstick screen calls. */
fun <P : PresenterBase<V, T>, V : MvpView, T : BaseViewPresenter<V>> BaseMvpFragment<P, V, T>.getPresenter(): P = presenter
