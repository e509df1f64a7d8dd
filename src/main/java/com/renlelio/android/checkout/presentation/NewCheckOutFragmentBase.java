/*
 * Supplies the Hilt injection plumbing for the new checkout fragment built on BaseVmFragment.
 * Attaching builds a Hilt context wrapper around the host context. The lazily created component
 * manager then yields the generated component, which injects the instance once through
 * NewCheckOutFragmentInjector. The wrapped context is what getContext and the layout inflater
 * expose, so the fragment's component is reachable from views and lookups. View models come from
 * Hilt's default fragment factory. Injection casts this to NewCheckOutFragment, so only that
 * subclass can be attached.
 */
package com.renlelio.android.checkout.presentation;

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

import ui.fragment.BaseVmFragment;

import dagger.hilt.internal.Preconditions;

public abstract class NewCheckOutFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Set before the first injection so a second onAttach call for the same attach does not inject
     * again.
     */
    public boolean injected;
    /**
     * Records the FragmentGetContextFix result; when true, getContext keeps returning the wrapper
     * even without a base context.
     */
    public boolean hasHiltContext;

    /**
     * Hilt infrastructure code.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object for creating componentManager; a final field keeps the monitor the same for all
     * threads.
     */
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    public NewCheckOutFragmentBase() {
        injected = false;
    }

    /**
     * Required implementation of {@code generatedComponent()}.
     */
    @Override
    public final Object generatedComponent() {
        // The unlocked volatile check avoids locking after creation, and the second check under
        // the lock keeps two threads from each building a manager.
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
    public final Context getContext() {
        // Returns null only when the fragment has no base context and the fix flag is off;
        // otherwise the wrapper is created on demand.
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
    public final void onAttach(Context context) {
        // super.onAttach must precede initContextWrapper, which reads super.getContext().
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((NewCheckOutFragmentInjector) generatedComponent()).injectNewCheckOutFragment((NewCheckOutFragment) this);
        }
    }

    /**
     * Required implementation to provide the wrapped context for the layout inflater:
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is re-bound to a Hilt wrapper so views it creates can reach this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // The first wrapper is kept for the fragment's life; onAttach(Activity) relies on this to
        // detect a change of host activity.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public NewCheckOutFragmentBase(int i) {
        super(i);
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or the wrapper's activity is the one now attaching;
        // otherwise it throws with the message below.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injected) {
            injected = true;
            ((NewCheckOutFragmentInjector) generatedComponent()).injectNewCheckOutFragment((NewCheckOutFragment) this);
        }
    }
}
