/*
 * Base class that connects the home fragment to Hilt. A lazily created FragmentComponentManager
 * provides the component. On attach, the fragment wraps its context in a Hilt
 * FragmentContextWrapper and injects itself only once. getContext and onGetLayoutInflater hand out
 * Hilt-aware contexts, so views and lookups reach the fragment's component, and the view-model
 * factory is wrapped the same way. The wrapper and the injected flag survive detach, so any
 * re-attach must come from the same activity.
 */
package com.renlelio.android.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.fragment.BaseVmFragment;

public abstract class HomeFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Created on first use under componentLock with a double check. It is volatile so that other
     * threads see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Copied from the flag FragmentGetContextFix reads when the wrapper is built. When it is true,
     * getContext keeps returning the wrapper even after super.getContext() has gone null.
     */
    public boolean disableGetContext;
    public boolean injected;

    /**
     * Both constructors start with no manager and not yet injected. The int overload only forwards
     * its argument to BaseVmFragment.
     */
    public HomeFragmentBase() {
        this.componentManager = null;
        this.componentLock = new Object();
        this.injected = false;
    }

    public HomeFragmentBase(int i) {
        super(i);
        this.componentManager = null;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns the Hilt wrapper, not the raw context, whenever the fragment has a context or
        // the fix is disabled. Otherwise it returns null, as a detached Fragment would.
        if (super.getContext() != null || this.disableGetContext) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // On a second attach, the existing wrapper must resolve to the same activity, or
        // checkState throws IllegalStateException. A fragment retained across activities would
        // keep a stale wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads share this flag, so when the platform calls both, only the first
        // one injects.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((HomeFragmentInjector) generatedComponent()).injectFragment((HomeFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((HomeFragmentInjector) generatedComponent()).injectFragment((HomeFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater over a Hilt context wrapper lets views inflated for this fragment
        // resolve dependencies from the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once from the base context and reused on every later attach. That
        // reuse is why the check in onAttach(Activity) compares against it.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
