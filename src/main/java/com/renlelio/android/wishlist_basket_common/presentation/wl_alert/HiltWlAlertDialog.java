package com.renlelio.android.wishlist_basket_common.presentation.wl_alert;

import Zg.f_2;
import Zg.h_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.dialogs.BaseDialogFragment;

/**
 * Dialog base that gets its dependencies injected on first attach. The concrete subclass must be
 * WLsDialogFragment, or the cast in onAttach fails.
 */
public abstract class HiltWlAlertDialog extends BaseDialogFragment implements ch.b_2 {
    public h_2.a_2 componentContext;

    public boolean disableGetContextFix;
    /**
     * Volatile makes the double-checked creation in Y() publish a fully built manager to other
     * threads.
     */
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltWlAlertDialog() {}

    public HiltWlAlertDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    // The component manager is created lazily, at most once.
    @Override
    public final Object Y() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.Y();
    }

    @Override
    public final Context getContext() {
        // Returns null before first attach, and after detach unless the flag was set. Otherwise it
        // returns the wrapper made once on first attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Yg.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Runs once: the wrapper and the flag both come from the first attached context.
            componentContext = new h_2.a_2(super.getContext(), this);
            disableGetContextFix = Wg.a_2.a(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh clone around the inflater from super, not around
        // componentContext.
        return inflater.cloneInContext(new h_2.a_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Setting the flag first means the two onAttach overloads together inject at most once.
        if (!injected) {
            injected = true;
            ((WlsDialogFragmentInjector) Y()).inject((WLsDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, or when f_2.b of the existing wrapper is the same activity
        // instance.
        Preconditions.checkState(
                componentContext == null
                        || f_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((WlsDialogFragmentInjector) Y()).inject((WLsDialogFragment) this);
        }
    }
}
