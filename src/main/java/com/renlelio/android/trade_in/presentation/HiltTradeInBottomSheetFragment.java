/*
 * Hilt base for the trade-in bottom sheet, built on BaseBottomSheetDialogFragment. When the sheet
 * attaches, it builds a fragment-bound wrapper around the host context and injects the concrete
 * TradeInBottomSheetDialogFragment once, using a component manager created on first request.
 * getContext and onGetLayoutInflater return fragment-bound contexts, and view models come through
 * Hilt's fragment factory. The wrapper, the fix flag, the manager and the injected flag are set
 * during attach and reused afterwards.
 */
package com.renlelio.android.trade_in.presentation;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment;


public abstract class HiltTradeInBottomSheetFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built on first call to generatedComponent. It is volatile for safe publication under
     * double-checked locking.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor used only while creating componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set once by initContext and not cleared, so it outlives a detach.
     */
    public ContextWrapper hiltContextWrapper;

    /**
     * Copied from FragmentGetContextFix. When true, getContext still returns the cached wrapper
     * after detach.
     */
    public boolean disableGetContext;

    public HiltTradeInBottomSheetFragment() {

    }

    public HiltTradeInBottomSheetFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check prevents a
        // second manager when threads race on the first call.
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
        // While detached this returns null, unless the fix flag is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return hiltContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base factory to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Only the first call builds the wrapper and reads the flag, both from the same host
        // context.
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
        // If a wrapper already exists, it must resolve to this same activity, otherwise checkState
        // fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The library's onAttach(Context) may call this overload too, so the flag keeps injection
        // to one run. The cast needs a TradeInBottomSheetDialogFragment.
        if (!injected) {
            injected = true;
            ((TradeInBottomSheetInjector) generatedComponent()).injectTradeInBottomSheet((TradeInBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper, then injects if the Activity overload has not already done so.
        initContext();
        if (!injected) {
            injected = true;
            ((TradeInBottomSheetInjector) generatedComponent()).injectTradeInBottomSheet((TradeInBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a fragment-bound wrapper, so views inflated in the sheet resolve
        // to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Flipped before injecting, so nested or repeated attaches skip injection, even after a
     * failure.
     */
    public boolean injected = false;
}
