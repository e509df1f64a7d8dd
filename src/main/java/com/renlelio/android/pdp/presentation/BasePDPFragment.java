/*
 * Connects PDPFragment to Hilt. Attaching wraps the host context, the component is created lazily
 * under a lock, and the fragment is injected on its first attach only. getContext, the layout
 * inflater and the default ViewModel factory all route through that component, so they give
 * Hilt-aware results. Because the wrapper is built from super.getContext(), it is only meaningful
 * once the fragment is attached.
 */
package com.renlelio.android.pdp.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.fragment.BaseVmFragment;

/* Hilt base fragment: wraps the context and injects the fragment on first attach. */
public abstract class BasePDPFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Null until the first initializeComponentContext call after attach, then kept unchanged for
     * the rest of this instance's life.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext returns the cached wrapper even once the host context is gone.
     */
    public boolean disableGetContext;
    /**
     * Volatile pairs with the lock in generatedComponent, so a thread that sees a non-null manager
     * sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads check and set this, so a single attach cannot inject twice.
     */
    public boolean injected = false;

    public BasePDPFragment() {
    }

    public BasePDPFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call. The second, inside the lock, lets only one
        // caller create the manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context, unless the flag was set on an earlier
        // initialization.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // If a wrapper already exists, it must resolve to this same activity. A fragment
        // reattached to a new activity throws IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // The cast that follows requires this instance to be a PDPFragment; otherwise
            // injection throws ClassCastException.
            this.injected = true;
            ((PDPFragmentInjector) generatedComponent()).injectPDPFragment((PDPFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((PDPFragmentInjector) generatedComponent()).injectPDPFragment((PDPFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a component wrapper makes inflated views see this fragment's Hilt component
        // rather than only the activity's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
