/*
 * Hilt base for the trade-in dialog, built on BaseDialogFragment. On attach it builds a
 * fragment-bound wrapper around the host context and injects the concrete TradeInDialogFragment
 * once, through a component manager built lazily. getContext and onGetLayoutInflater hand out
 * fragment-bound contexts, and view models are created through Hilt's fragment factory. The shared
 * fields for the wrapper, the fix flag, the manager and the injected flag are set on attach and
 * kept for the dialog's lifetime.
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
import com.renlelio.android.core.base.dialogs.BaseDialogFragment;


public abstract class HiltTradeInDialogFragment extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Created lazily. Its volatile read lets generatedComponent skip the lock once it is set.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Serialises the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Produced by the first initContext and retained afterwards.
     */
    public ContextWrapper hiltContextWrapper;

    /**
     * Holds the FragmentGetContextFix setting. When true, getContext returns the cached wrapper
     * even with no host context.
     */
    public boolean disableGetContext;

    public HiltTradeInDialogFragment() {

    }

    public HiltTradeInDialogFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: at most one manager per dialog, with no locking after the first
        // call.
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
        // Null is returned while detached, unless the fix flag is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return hiltContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // One-time setup, with both the wrapper and the flag derived from the current host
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
        // Refuses an attach to a different activity than the one the existing wrapper resolves to.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Since onAttach(Context) in the library can reach this overload, the flag ensures a
        // single injection. The cast needs a TradeInDialogFragment.
        if (!injected) {
            injected = true;
            ((TradeInDialogInjector) generatedComponent()).injectTradeInDialog((TradeInDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same sequence as the Activity overload, without the activity check.
        initContext();
        if (!injected) {
            injected = true;
            ((TradeInDialogInjector) generatedComponent()).injectTradeInDialog((TradeInDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this dialog fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Set before the inject call, so injection is never attempted twice, even when it throws.
     */
    public boolean injected = false;
}
