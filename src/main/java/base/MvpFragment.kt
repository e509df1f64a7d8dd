package base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.mvp.MvpView
import app.mvp.PresenterBase
import app.presenter.base.BaseViewPresenter
import com.renlelio.android.core.base.fragment.PresenterFragment
import com.renlelio.android.wishlist.wish_lists.WishListFragment
import com.renlelio.android.wishlist.wish_lists.WishListFragmentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt-style base of [WishListFragment]: a presenter fragment injected once, on attach, through
 * the fragment component. Back presses reach [onBackPressed3] while a snackbar or the edit footer is
 * shown ([setSnackbarShown]); otherwise back goes back.
 */
abstract class MvpFragment<P : PresenterBase<V, T>, V : MvpView, T : BaseViewPresenter<V>>(@LayoutRes contentLayoutId: Int) :
    PresenterFragment<P, V, T>(contentLayoutId), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    val messageHelper = MessageHelper(this)

    /** The selection the screen asks of its host; null asks none. */
    open val selectedState: Boolean?
        get() = null

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as WishListFragmentInjector).injectWishListFragment(this as WishListFragment)
        }
    }

    fun setSnackbarShown(shown: Boolean) = setOnBackPressedCallbackEnabled(shown)

    override fun onHandleBackPressed() = onBackPressed3()

    open fun onBackPressed3() = super.onHandleBackPressed()

    /** With [popUpToInclusive], the destination's own entry leaves the back stack before it opens again. */
    fun navigateToDestinationWithDefaults(destinationId: Int, args: Bundle? = null, popUpToInclusive: Boolean) {
        findNavController().navigate(
            destinationId, args, NavOptions.Builder().setPopUpTo(destinationId, popUpToInclusive).build()
        )
    }
}
