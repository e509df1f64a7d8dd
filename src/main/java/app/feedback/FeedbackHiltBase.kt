/*
 * Gives FeedbackFragment its Hilt injection. A lazily created FragmentComponentManager owns the
 * fragment component. On attach, the host context is wrapped once in a component context, and the
 * fragment is injected once through FeedbackFragmentInjector. getContext and the layout inflater
 * then hand out wrapped contexts, so anything built from them resolves against the fragment
 * component. View models come through Hilt's default fragment factory, which is layered over the
 * base factory.
 */
package app.feedback

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.renlelio.android.core.base.fragment.BaseFragment
import com.renlelio.android.feedback.presentation.FeedbackFragment
import com.renlelio.android.feedback.presentation.FeedbackFragmentInjector
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt-style base of [FeedbackFragment], as the other screens' bases: a fragment-scoped
 * context, the view-model factory and one injection through the fragment component on attach.
 */
abstract class FeedbackHiltBase(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId),
    GeneratedComponentManager<Any> {

    /**
     * Created on the first attach or getContext call and then reused, because
     * initializeComponentContext only fills it while null.
     */
    private var componentContext: ContextWrapper? = null

    /**
     * When set, getContext keeps returning the wrapper even after the fragment has lost its host
     * context.
     */
    private var usesCustomContext = false

    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Guards injection so a fragment that is detached and attached again is not injected a second
     * time.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            usesCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null when detached, unless usesCustomContext says the wrapper should outlive
        // detachment.
        if (super.getContext() == null && !usesCustomContext) return null
        initializeComponentContext()
        return componentContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as FeedbackFragmentInjector).injectFeedbackFragment(this as FeedbackFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned over a component wrapper so that views inflated here see the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
