/*
 * Base class that adds Hilt injection to RewardsFragment. The attach callbacks build one context
 * wrapper and inject the fragment once, through a component that generatedComponent creates lazily
 * under a lock. The fragment exposes wrapped contexts through getContext and its layout inflater,
 * and routes the default ViewModel factory through Hilt.
 */
package com.renlelio.android.account_mvvm.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import ui.fragment.BaseVmFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RewardsHiltBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever runs first performs the only injection.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless a wrapper was already built with contextChecked
        // true.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public RewardsHiltBase() {
    }

    public RewardsHiltBase(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes when no wrapper exists yet, or when the wrapper leads back to this same
        // activity object.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        // Requires the component to implement RewardsFragmentInjector and this instance to be a
        // RewardsFragment, or the casts throw.
        this.injected = true;
        ((RewardsFragmentInjector) generatedComponent()).inject((RewardsFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RewardsFragmentInjector) generatedComponent()).inject((RewardsFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Creates the wrapper only when none exists, and takes contextChecked from the flag
            // for the same base context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the manager exists. The second, inside the
        // lock, handles two threads that both saw null.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
