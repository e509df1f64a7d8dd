package com.renlelio.android.notifyWhenAvailable.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment;

/**
 * Base class holding the Hilt injection code for {@link NotifyWhenAvailableBottomSheetDialogFragment}.
 */
public abstract class NotifyWhenAvailableBottomSheetBase extends BaseBottomSheetDialogFragment implements ch.b_2 {
    // Context wrapper returned by getContext().
    public Zg.h_2.a_2 contextWrapper;

    // When true, getContext() keeps returning the wrapper even if the host context is null.
    public boolean disableGetContext;

    /**
     * Volatile so a thread that sees it non-null in the unlocked check also sees a fully built
     * object.
     */
    public volatile Zg.f_2 componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads, so injection runs once per instance even if both are
     * called.
     */
    public boolean injected = false;

    public NotifyWhenAvailableBottomSheetBase() {
    }

    public NotifyWhenAvailableBottomSheetBase(int contentLayId) {
        super(contentLayId);
    }

    // Creates the component manager on first use, guarded by double-checked locking.
    @Override
    public final Object Y() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new Zg.f_2(this);
                }
            }
        }
        return componentManager.Y();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Zg.h_2.a_2 wrapper = contextWrapper;
        // Passes only if no wrapper exists yet or f_2.b(wrapper) is this same activity;
        // contextWrapper is never replaced.
        Preconditions.checkState(
                wrapper == null || Zg.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Injects this fragment only once.
        if (!injected) {
            // Set before the call, so a later attach skips injection even if it throws; the casts
            // fail if Y() or this has another type.
            injected = true;
            ((NotifyWhenAvailableBottomSheetInjector) Y()).injectBottomSheet((
                    NotifyWhenAvailableBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Injects this fragment only once.
        if (!injected) {
            injected = true;
            ((NotifyWhenAvailableBottomSheetInjector) Y()).injectBottomSheet((
                    NotifyWhenAvailableBottomSheetDialogFragment) this);
        }
    }

    /**
     * Runs once: both fields come from the same super.getContext() and are never recomputed or
     * cleared.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new Zg.h_2.a_2(super.getContext(), this);
            disableGetContext = Wg.a_2.a(super.getContext());
        }
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Yg.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones rather than changing the inflater from super, with a new wrapper each call
        // instead of contextWrapper.
        return cachedInflater.cloneInContext(new Zg.h_2.a_2(cachedInflater, this));
    }
}
