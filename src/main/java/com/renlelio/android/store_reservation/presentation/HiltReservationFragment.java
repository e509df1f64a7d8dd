/*
 * Hilt base for a BaseVmFragment. On attach it wraps the host context in a wrapper bound to this
 * fragment, then injects the concrete ReservationFragment once through a component that is built
 * lazily. generatedComponent, getContext and onGetLayoutInflater all go through
 * FragmentComponentManager, and the view model factory goes through Hilt's fragment factory. The
 * fields for the wrapper, the get-context flag, the manager and the injected flag are filled
 * during attach and reused after it.
 */
package com.renlelio.android.store_reservation.presentation;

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

public abstract class HiltReservationFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Created on first use by generatedComponent. It is volatile so that a thread which sees it
     * non-null also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock that guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Built once by initContext from the host context and kept afterwards, so a later attach
     * reuses it.
     */
    public ContextWrapper hiltContextWrapper;

    /**
     * Read from the FragmentGetContextFix flag on the first initContext. When true, getContext
     * keeps returning the cached wrapper after the host context is gone.
     */
    public boolean disableGetContext;

    public HiltReservationFragment() {

    }

    public HiltReservationFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check keeps later calls lock-free, and the inner check
        // stops two threads from each building a manager.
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
        // While detached, super.getContext() is null, so null is returned unless the fix flag is
        // disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return hiltContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base fragment factory so view models can be built through Hilt, with the base
        // factory passed along as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Runs only once. The flag is read from the same host context the wrapper is built on.
        if (hiltContextWrapper == null) {
            Context superContext = super.getContext();
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContextWrapper;
        // A wrapper left from an earlier attach must resolve to the same activity. Otherwise
        // checkState fails, because a fragment reused across activities would keep a stale wrapper
        // and component.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The library's onAttach(Context) can call onAttach(Activity), so the flag limits
        // injection to one pass whichever overload runs first. The cast fails unless this instance
        // is a ReservationFragment.
        if (!injected) {
            injected = true;
            ((ReservationFragmentInjector) generatedComponent()).injectReservationFragment((ReservationFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, without the activity check.
        initContext();
        if (!injected) {
            injected = true;
            ((ReservationFragmentInjector) generatedComponent()).injectReservationFragment((ReservationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper of itself that is bound to this fragment, so views
        // inflated here get a context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Set before the inject call. A re-entrant attach therefore does not inject twice, and a
     * failed injection is not retried.
     */
    public boolean injected = false;
}
