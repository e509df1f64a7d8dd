/*
 * Base for InStoreFragment that ties Hilt injection to the fragment lifecycle. On attach it builds
 * a context wrapper once, lets generatedComponent create the component manager when first needed,
 * and injects through InStoreFragmentInjector on the first attach only. getContext and
 * onGetLayoutInflater return that wrapper, and ViewModels are created through Hilt's factory.
 */
package com.renlelio.android.instore.presentation.instore;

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

public abstract class InStoreHiltFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Stays null until initializeComponentContext first runs, then is never cleared, so it
     * outlives a detach.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so generatedComponent()'s unlocked first check cannot observe a manager another thread has not
     * finished building.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from the base context when the wrapper is created; when true, getContext returns the
     * stored wrapper even once the base context is null.
     */
    public boolean disableContextFallback;
    /**
     * Flipped before inject runs, so a second onAttach, or both overloads firing for one attach,
     * never injects again.
     */
    public boolean injected = false;

    public InStoreHiltFragment() {
    }

    public InStoreHiltFragment(int layoutId) {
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
        // Example: once detached the base context is null; with the fallback not disabled this
        // returns null, otherwise the wrapper from the first attach comes back.
        if (super.getContext() == null && !this.disableContextFallback) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the framework default and is given it as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with this message when an existing wrapper belongs to a different activity,
        // meaning the instance was kept and reattached elsewhere.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Injection casts this to InStoreFragment, so only that subclass can pass; any other
        // throws ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            ((InStoreFragmentInjector) generatedComponent()).inject((InStoreFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((InStoreFragmentInjector) generatedComponent()).inject((InStoreFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper and reads the flag; later calls leave both as
            // they are.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
