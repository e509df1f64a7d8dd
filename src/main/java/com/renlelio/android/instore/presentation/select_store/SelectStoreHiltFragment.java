/*
 * Base for SelectStoreFragment that links Hilt injection to the fragment lifecycle. Attaching
 * builds one context wrapper, generatedComponent creates the component manager the first time it
 * is asked, and the fragment is injected through SelectStoreFragmentInjector on the first attach
 * only. getContext and onGetLayoutInflater use that wrapper, and ViewModels go through Hilt's
 * factory.
 */
package com.renlelio.android.instore.presentation.select_store;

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

public abstract class SelectStoreHiltFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Null until initializeComponentContext first runs; from then on it is kept, even after the
     * fragment detaches.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile is what makes the double-checked locking in generatedComponent() publish a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Captured from the base context as the wrapper is built; when true, getContext still returns
     * the stored wrapper after the base context becomes null.
     */
    public boolean disableContextFallback;
    /**
     * Set ahead of the inject call, so injection runs at most once even when onAttach repeats or
     * both overloads run.
     */
    public boolean injected = false;

    public SelectStoreHiltFragment() {
    }

    public SelectStoreHiltFragment(int layoutId) {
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
        // returns null, otherwise it returns the wrapper made at first attach.
        if (super.getContext() == null && !this.disableContextFallback) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the framework default, which it keeps as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with this message if the stored wrapper resolves to a different activity, meaning
        // the instance was kept and attached to another one.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Only a SelectStoreFragment survives the cast below; any other subclass throws
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((SelectStoreFragmentInjector) generatedComponent()).inject((SelectStoreFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SelectStoreFragmentInjector) generatedComponent()).inject((SelectStoreFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Executes only on the first call, since componentContext is never reset afterwards.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
