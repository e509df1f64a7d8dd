/*
 * A presenter fragment base that builds its Hilt fragment component lazily and injects itself the
 * first time the fragment attaches. It does this by casting that component to the view-in-room
 * injector. Subclasses may override the camera, AR and swipe flags, which all default to false.
 */
package productview

import android.content.Context
import androidx.annotation.LayoutRes
import app.mvp.MvpView
import app.mvp.PresenterBase
import app.presenter.base.BaseViewPresenter
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomFragmentInjector
import com.renlelio.android.core.base.fragment.PresenterFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt-style base of [ViewInRoomFragment]: a presenter fragment injected once, on attach, through
 * the fragment component. The screen says whether it swipes, uses the camera and supports AR.
 */
abstract class BaseProductViewFragment<P : PresenterBase<V, T>, V : MvpView, T : BaseViewPresenter<V>>(@LayoutRes contentLayoutId: Int) :
    PresenterFragment<P, V, T>(contentLayoutId), GeneratedComponentManager<Any> {

    /**
     * Created only when first read, which happens through generatedComponent.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Set before injecting, so a later detach and re-attach skips injection and keeps the first
     * values.
     */
    private var injected = false

    /**
     * The camera, AR and swipe flags are all off unless a subclass overrides them.
     */
    open val isCameraEnabled: Boolean
        get() = false

    open val isArSupported: Boolean
        get() = false

    open fun isSwipeEnabled(): Boolean = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // The superclass attach runs before the component is requested.
        super.onAttach(context)
        if (!injected) {
            injected = true
            inject()
        }
    }

    /**
     * Open so a subclass can inject another way; either cast throws ClassCastException if the
     * component or this fragment is of another type.
     */
    protected open fun inject() {
        (generatedComponent() as ViewInRoomFragmentInjector).injectViewInRoomFragment(this as ViewInRoomFragment)
    }
}
