/*
 * Supplies Hilt injection plumbing for the web view content fragment built on BaseVmFragment.
 * Unlike the checkout bases, getContext, both onAttach overloads and onGetLayoutInflater are
 * overridable. The injection step is split into injectFragment, so a subclass can change or extend
 * it. Attaching builds the Hilt context wrapper and calls injectFragment. That method gets the
 * generated component from the lazily created manager and injects the instance once through
 * WebViewContentFragmentInjector.
 */
package com.renlelio.android.content;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;

import ui.fragment.BaseVmFragment;

public abstract class WebViewContentFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Set before the first injection; it is what keeps injectFragment from injecting twice when
     * both onAttach overloads run.
     */
    public boolean injected;
    /**
     * Result of FragmentGetContextFix, recorded when the wrapper is built; when true, getContext
     * still returns the wrapper without a base context.
     */
    public boolean hasHiltContext;

    /**
     * Hilt infrastructure code.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor shared by all callers of generatedComponent while the manager is being created.
     */
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    public WebViewContentFragmentBase() {
        injected = false;
    }

    /**
     * Required implementation of {@code generatedComponent()}.
     */
    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock; the inner check keeps concurrent
        // first calls from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // A subclass overriding this should keep the rule that null comes back only with no base
        // context and the fix flag off.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Required implementation of {@code getDefaultViewModelProviderFactory()}.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Required implementation to set the Context wrapping.
     */
    @Override
    public void onAttach(Context context) {
        // The context wrapper must exist before injectFragment, since injection runs through the
        // wrapped fragment component.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    /**
     * Required implementation to provide the wrapped context for the layout inflater:
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a Hilt wrapper so views inflated for this fragment resolve
        // against its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; onAttach(Activity) checks later attaches against
        // that first wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * An override that skips this body leaves the fragment's injected members unset, because both
     * onAttach overloads inject only through this method.
     */
    public void injectFragment() {
        if (!injected) {
            // Flag is set before injecting, so a repeat call returns at once even while the
            // component call is still running.
            injected = true;
            ((WebViewContentFragmentInjector) generatedComponent()).injectWebViewContentFragment((WebViewContentFragment) this);
        }
    }

    public WebViewContentFragmentBase(int i) {
        super(i);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a wrapper already exists for a different activity, since that wrapper would
        // keep the old activity's component.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        injectFragment();
    }
}
