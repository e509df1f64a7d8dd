/*
 * Connects the credit options detail fragment to Hilt. On the first attach it wraps the host
 * context in a component-aware wrapper, builds the fragment's component lazily and injects the
 * subclass once. getContext and onGetLayoutInflater hand out that wrapper, so lookups and inflated
 * views resolve through the fragment's component. The default ViewModel factory is wrapped the
 * same way. initializeComponentContext only yields a usable wrapper after attach, because it reads
 * super.getContext().
 */
package com.renlelio.android.payment_plans.presentation;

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
public abstract class BaseCreditOptionsDetailFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext and then reused. getContext returns it instead of
     * the raw host context.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the Hilt flag on first initialization. When true, getContext keeps returning the
     * wrapper even after the underlying context has become null.
     */
    public boolean disableGetContext;
    /**
     * Volatile, so the double-checked lock in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures injection happens once, even if both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    public BaseCreditOptionsDetailFragment() {
    }

    public BaseCreditOptionsDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both passed the first check from each building a manager.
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
        // Before attach, or after detach while the flag is false, this returns null just as a
        // plain fragment would.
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
        // Fails when the stored wrapper belongs to a different activity than the one now
        // attaching, as happens when a fragment instance is retained across activities.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // The cast that follows requires the concrete subclass to be
            // CreditOptionsDetailFragment; any other subclass throws ClassCastException here.
            this.injected = true;
            ((CreditOptionsDetailFragmentInjector) generatedComponent()).inject((CreditOptionsDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CreditOptionsDetailFragmentInjector) generatedComponent()).inject((CreditOptionsDetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but swaps in a wrapper, so views inflated for
        // this fragment resolve through its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // Read only on this first call; later calls leave both fields unchanged.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
