/*
 * Joins Hilt injection to the presenter fragment's back handling. The screen registers one handler
 * and turns the back callback on or off, and the base picks which of the two back paths runs.
 */
package checkout

import android.content.Context
import androidx.annotation.LayoutRes
import app.mvp.MvpView
import app.mvp.PresenterBase
import app.presenter.base.BaseViewPresenter
import com.renlelio.android.checkout.CheckoutFragment
import com.renlelio.android.checkout.CheckoutFragmentInjector
import com.renlelio.android.core.base.fragment.PresenterFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt-style base of [CheckoutFragment]: a presenter fragment injected once, on attach, through
 * the fragment component. While [isBackEnabled] (or after [setBackPressEnabled]) back presses go to
 * the handler the screen added, else to [handleBack].
 */
abstract class BaseMvpFragment<P : PresenterBase<V, T>, V : MvpView, T : BaseViewPresenter<V>>(@LayoutRes contentLayoutId: Int) :
    PresenterFragment<P, V, T>(contentLayoutId), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    /**
     * Only one handler is kept; a later addBackPressedHandler replaces the earlier one.
     */
    private var backPressedHandler: (() -> Unit)? = null

    /**
     * False by default, and read only through shouldHandleBack; subclasses override it to have
     * back intercepted from the start.
     */
    open val isBackEnabled: Boolean
        get() = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as CheckoutFragmentInjector).injectCheckoutFragment(this as CheckoutFragment)
        }
    }

    fun addBackPressedHandler(handler: () -> Unit) {
        backPressedHandler = handler
    }

    /**
     * Switches the back callback at runtime, whatever isBackEnabled says.
     */
    fun setBackPressEnabled(enabled: Boolean) = setOnBackPressedCallbackEnabled(enabled)

    override fun shouldHandleBack(): Boolean = isBackEnabled

    override fun onHandleBackPressed() {
        // invoke returns Unit, which is never null, so handleBack runs only when no handler is
        // set. A handler that is set replaces the default back entirely.
        backPressedHandler?.invoke() ?: handleBack()
    }

    /**
     * Open so that subclasses can change the fallback; by default it is the presenter fragment's
     * own back handling.
     */
    open fun handleBack() = super.onHandleBackPressed()
}
