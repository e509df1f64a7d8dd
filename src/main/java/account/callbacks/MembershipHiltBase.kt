/*
 * Injects a membership presenter fragment through its Hilt fragment component the first time it
 * attaches, and leaves presenter handling to PresenterFragment. The component comes from a
 * FragmentComponentManager that also answers generatedComponent. The cast to MembershipFragment in
 * the injector call requires every subclass to be that fragment.
 */
package account.callbacks

import android.content.Context
import androidx.annotation.LayoutRes
import app.mvp.MvpView
import app.mvp.PresenterBase
import app.presenter.base.BaseViewPresenter
import com.renlelio.android.account.membership.MembershipFragment
import com.renlelio.android.account.membership.MembershipFragmentInjector
import com.renlelio.android.core.base.fragment.PresenterFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt-style base of [MembershipFragment]: a presenter fragment injected once, on attach,
 * through the fragment component.
 */
abstract class MembershipHiltBase<P : PresenterBase<V, T>, V : MvpView, T : BaseViewPresenter<V>>(@LayoutRes contentLayoutId: Int) :
    PresenterFragment<P, V, T>(contentLayoutId), GeneratedComponentManager<Any> {

    /**
     * Built on the first generatedComponent call, which onAttach makes at the earliest.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag stops a later attach of the same instance, such as after a detach, from
        // injecting the fields a second time.
        if (!injected) {
            injected = true
            (generatedComponent() as MembershipFragmentInjector).injectMembershipFragment(this as MembershipFragment)
        }
    }
}
