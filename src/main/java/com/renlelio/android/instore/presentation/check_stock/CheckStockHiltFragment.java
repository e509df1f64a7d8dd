/*
 * Base for CheckStockFragment that hooks Hilt injection into the fragment lifecycle. Each onAttach
 * builds a context wrapper once, creates the component manager on demand in generatedComponent,
 * and injects through CheckStockFragmentInjector only on the first attach. getContext and
 * onGetLayoutInflater hand out that wrapper, and ViewModel creation is routed through Hilt's
 * factory.
 */
package com.renlelio.android.instore.presentation.check_stock;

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

public abstract class CheckStockHiltFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Null until initializeComponentContext first runs; after that it is kept for the fragment's
     * whole lifetime, including after detach.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked read in generatedComponent() never sees a partly built manager from another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read from the base context when the wrapper is built; when true, getContext keeps returning
     * the stored wrapper even after the base context is gone.
     */
    public boolean disableContextFallback;
    /**
     * Set before inject is called, so injection happens at most once per instance, even if both
     * onAttach overloads run or attach repeats.
     */
    public boolean injected = false;

    public CheckStockHiltFragment() {
    }

    public CheckStockHiltFragment(int layoutId) {
        super(layoutId);
    }

    // Creates the component manager on first use (double-checked locking).
    @Override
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
        // Example: after detach the base context is null; with the fallback not disabled this
        // returns null, otherwise it returns the wrapper built at first attach.
        if (super.getContext() == null && !this.disableContextFallback) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the framework one and receives it as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with this message if a wrapper already exists for a different activity, meaning
        // the instance was kept and attached again elsewhere.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast to CheckStockFragment only holds when this instance is one; any other subclass
        // fails here with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((CheckStockFragmentInjector) generatedComponent()).inject((CheckStockFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CheckStockFragmentInjector) generatedComponent()).inject((CheckStockFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Runs once; later calls find componentContext set and change nothing.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
