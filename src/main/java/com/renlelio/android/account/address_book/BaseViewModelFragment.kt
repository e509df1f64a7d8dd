/*
 * Hooks the address book fragment into Hilt. Its context and layout inflater are wrapped so
 * lookups reach the fragment component, and its view models go through Hilt's fragment factory.
 */
package com.renlelio.android.account.address_book

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.fragment.BaseVmFragment

/**
 * Hilt-style base of the address book screen: the fragment is injected through
 * [AddressBookFragmentInjector] on its first attach, and its view models come from the app's
 * factory.
 */
abstract class BaseViewModelFragment<VM : ViewModel>(@LayoutRes contentLayoutId: Int) :
    BaseVmFragment<VM>(contentLayoutId), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Built once and then reused, so every getContext call returns the same wrapper.
     */
    private var componentContext: ContextWrapper? = null
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // Null while the fragment is detached, and no wrapper is built then.
        val baseContext = super.getContext() ?: return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(baseContext, this)
            .also { componentContext = it }
    }

    /**
     * View models bound in Hilt come from Hilt; others fall back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag keeps a second attach of the same instance from injecting it again.
        if (!injected) {
            injected = true
            (generatedComponent() as AddressBookFragmentInjector).injectAddressBookFragment(this as AddressBookFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned into a wrapper around itself, so the views this fragment inflates
        // get a context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
