/*
 * Hilt base for a bottom sheet fragment that owns its component, its wrapped Context and its
 * one-time injection. generatedComponent() creates the FragmentComponentManager on first use.
 * Either onAttach overload builds the context wrapper and then injects the subclass through that
 * component once. getContext() and onGetLayoutInflater() hand out contexts wrapped around this
 * fragment.
 */
package com.renlelio.android.notifyWhenAvailable.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class holding the Hilt injection code for {@link NotifyWhenAvailableBottomSheetDialogFragment}.
 */
public abstract class NotifyWhenAvailableBottomSheetBase extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    // Context wrapper returned by getContext().
    public ContextWrapper contextWrapper;

    // When true, getContext() keeps returning the wrapper even if the host context is null.
    public boolean disableGetContext;

    /**
     * Volatile so a thread that skips the lock in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads; nothing in this class resets it, so a detach and reattach
     * does not inject again.
     */
    public boolean injected = false;

    public NotifyWhenAvailableBottomSheetBase() {
    }

    public NotifyWhenAvailableBottomSheetBase(int contentLayId) {
        super(contentLayId);
    }

    // Creates the component manager on first use, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // disableGetContext is set only in ensureContextWrapper, so until the first wrapper is
        // built, a null host context always yields null here.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with this message when a wrapper already exists for a different activity, because
        // ensureContextWrapper never replaces an existing wrapper and would keep serving the old
        // one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Runs after super.onAttach, so super.getContext() already returns the new host when the
        // wrapper is first built.
        ensureContextWrapper();
        // Injects this fragment only once.
        if (!injected) {
            // Set before the call, so a later attach skips injection even if it throws; the casts
            // fail if generatedComponent() or this has another type.
            injected = true;
            ((NotifyWhenAvailableBottomSheetInjector) generatedComponent()).injectBottomSheet((
                    NotifyWhenAvailableBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does not compare the old wrapper's activity with
        // the new context.
        super.onAttach(context);
        ensureContextWrapper();
        // Injects this fragment only once.
        if (!injected) {
            injected = true;
            ((NotifyWhenAvailableBottomSheetInjector) generatedComponent()).injectBottomSheet((
                    NotifyWhenAvailableBottomSheetDialogFragment) this);
        }
    }

    /**
     * Reads super.getContext() instead of the overridden getContext(), which calls back into this
     * method; the wrapper and the flag are both taken from the same host and both stay fixed
     * afterwards.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the parent inflater, separate from the
        // contextWrapper field.
        return cachedInflater.cloneInContext(FragmentComponentManager.createContextWrapper(cachedInflater, this));
    }
}
