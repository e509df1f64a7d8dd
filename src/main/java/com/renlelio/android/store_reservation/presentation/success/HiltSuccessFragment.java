/*
 * Hilt base for the success screen's BaseVmFragment. During attach it creates a fragment-bound
 * wrapper around the host context and injects the concrete SuccessReservationFragment once,
 * through a component manager that is built lazily. Contexts from getContext and
 * onGetLayoutInflater are fragment-bound, and view models are created through Hilt's fragment
 * factory. Attach fills the shared fields for the wrapper, the fix flag, the manager and the
 * injected flag, and later calls reuse them.
 */
package com.renlelio.android.store_reservation.presentation.success;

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

public abstract class HiltSuccessFragment<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Lazily created in generatedComponent. It is volatile so that the lock-free read sees a
     * complete object.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the single creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Created on the first initContext and then kept, including after detach.
     */
    public ContextWrapper hiltContextWrapper;

    /**
     * Mirrors the FragmentGetContextFix setting. When true, getContext returns the cached wrapper
     * instead of null while detached.
     */
    public boolean disableGetContext;

    public HiltSuccessFragment() {

    }

    public HiltSuccessFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking gives one manager per fragment without locking on every call.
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
        // A detached fragment yields null here, unless the fix flag is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return hiltContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation through Hilt, keeping the base factory as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Guarded so that the wrapper and the flag are computed once, from the same host context.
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
        // checkState fails if a wrapper from an earlier attach resolves to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Because the library's onAttach(Context) can call onAttach(Activity), the flag lets only
        // the first path inject. The cast requires a SuccessReservationFragment.
        if (!injected) {
            injected = true;
            ((SuccessFragmentInjector) generatedComponent()).injectSuccessFragment((SuccessReservationFragment) this);
        }
    }

    /**
     * Unlike the other overrides, this one is not final. A subclass that overrides it must call
     * super, or this path sets up neither the wrapper nor injection.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((SuccessFragmentInjector) generatedComponent()).injectSuccessFragment((SuccessReservationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the inflater whose context is wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Turned true just before injecting, so no later attach injects again, even after a failed
     * injection.
     */
    public boolean injected = false;
}
