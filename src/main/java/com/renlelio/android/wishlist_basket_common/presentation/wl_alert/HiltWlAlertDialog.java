/*
 * Supplies the Hilt wiring for a dialog fragment built on BaseDialogFragment. It wraps the host
 * context, routes ViewModel creation through Hilt's fragment factory, and injects the concrete
 * WLsDialogFragment through WlsDialogFragmentInjector. Either onAttach overload first builds the
 * shared context wrapper and then injects; the injected flag limits injection to one run per
 * instance. generatedComponent creates its component manager lazily under a lock.
 */
package com.renlelio.android.wishlist_basket_common.presentation.wl_alert;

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

public abstract class HiltWlAlertDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Built on first attach or first getContext call, then reused; this class never resets it.
     */
    public ContextWrapper componentContext;

    /**
     * Only ever set at the same moment componentContext is, so a true value implies a wrapper
     * exists.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile makes the double-checked creation in generatedComponent() publish a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only to serialize creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before inject is called, so a second attach callback never injects again.
     */
    public boolean injected = false;

    /**
     * No-arg constructor passes nothing to BaseDialogFragment; the other takes a layout id.
     */
    public HiltWlAlertDialog() {}

    public HiltWlAlertDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    // The component manager is created lazily, at most once.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Detached means super.getContext() is null: the result is null when the flag is false and
        // the stale wrapper when it is true.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around super's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, together with the wrapper; later calls reuse the cached value.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a fragment-bound wrapper lets inflated views resolve through
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first so super.getContext() is set before the wrapper is made from
        // it.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // The cast throws ClassCastException unless this instance is a WLsDialogFragment.
            injected = true;
            ((WlsDialogFragmentInjector) generatedComponent()).inject((WLsDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, or when FragmentComponentManager.findActivity of the existing wrapper is the same activity
        // instance.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Does nothing if the check above passed because a wrapper already exists for this
        // activity.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((WlsDialogFragmentInjector) generatedComponent()).inject((WLsDialogFragment) this);
        }
    }
}
