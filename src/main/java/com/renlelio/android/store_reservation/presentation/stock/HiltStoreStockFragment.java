/*
 * Hilt base for the stock reservation screen's BaseVmFragment. Attaching wraps the host context in
 * a fragment-bound wrapper and injects the concrete StoreStockReservationFragment once, using a
 * component manager created on first demand. getContext and onGetLayoutInflater hand out
 * fragment-bound contexts, and view models come through Hilt's fragment factory. The wrapper, the
 * get-context flag, the manager and the injected flag are all set during attach and reused for the
 * fragment's lifetime.
 */
package com.renlelio.android.store_reservation.presentation.stock;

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

public abstract class HiltStoreStockFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Filled by the first initContext and never cleared, so each later attach reuses the same
     * wrapper.
     */
    public ContextWrapper hiltContextWrapper;

    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps handing out the cached wrapper
     * even while detached.
     */
    public boolean disableGetContext;

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injection runs, so repeated or nested attach calls never inject again, even if
     * the first injection threw.
     */
    public boolean injected = false;

    public HiltStoreStockFragment() {
    }

    public HiltStoreStockFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The second check, inside the
        // lock, keeps concurrent first calls from building two managers.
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
        // Returns null while detached, unless the fix flag is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return hiltContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the base factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Only the first call does any work. The fix flag is read from the same base context the
        // wrapper wraps.
        if (hiltContextWrapper == null) {
            Context baseContext = super.getContext();
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContextWrapper;
        // An existing wrapper must belong to the activity now attaching, or checkState fails with
        // the message given.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // onAttach(Context) in the library can call this overload, so the injected flag keeps
        // injection to one pass. The cast requires this instance to be a
        // StoreStockReservationFragment.
        if (!injected) {
            injected = true;
            ((StoreStockFragmentInjector) generatedComponent()).injectStoreStockFragment(((StoreStockReservationFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Sets up the wrapper before injecting, the same as the Activity overload but without the
        // same-activity check.
        initContext();
        if (!injected) {
            injected = true;
            ((StoreStockFragmentInjector) generatedComponent()).injectStoreStockFragment(((StoreStockReservationFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone whose context is a fragment-bound wrapper, so inflated
        // views see this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
