/*
 * A presenter fragment base that creates its Hilt fragment component lazily and injects itself on
 * the first attach only. It casts the component to the save-for-later injector and itself to
 * SaveForLaterFragment.
 */
package saveforlater

import android.content.Context
import androidx.annotation.LayoutRes
import app.mvp.MvpView
import app.mvp.PresenterBase
import app.presenter.base.BaseViewPresenter
import com.renlelio.android.core.base.fragment.PresenterFragment
import com.renlelio.android.save_for_later.SaveForLaterFragment
import com.renlelio.android.save_for_later.SaveForLaterFragmentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt-style base of [SaveForLaterFragment]: a presenter fragment injected once, on attach,
 * through the fragment component.
 */
abstract class MvpFragment<P : PresenterBase<V, T>, V : MvpView, T : BaseViewPresenter<V>>(@LayoutRes contentLayoutId: Int) :
    PresenterFragment<P, V, T>(contentLayoutId), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Guards the one-time injection, so a re-attach keeps the members injected first.
     */
    private var injected = false

    /**
     * The first call builds the component through the lazy manager.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // The superclass attach runs before the component is requested.
        super.onAttach(context)
        if (!injected) {
            // Both casts throw ClassCastException when the component or this fragment is of
            // another type.
            injected = true
            (generatedComponent() as SaveForLaterFragmentInjector).injectSaveForLaterFragment(this as SaveForLaterFragment)
        }
    }
}
