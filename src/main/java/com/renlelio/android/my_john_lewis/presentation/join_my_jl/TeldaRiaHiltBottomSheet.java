/*
 * Base for TeldaRiaBottomSheetDialogFragment that adds Hilt injection to a bottom-sheet dialog
 * fragment. On attach it builds a context wrapper once, lets generatedComponent create the
 * component manager on first request, and injects through TeldaRiaInjector only the first time.
 * getContext and onGetLayoutInflater hand out that wrapper, and ViewModels are created through
 * Hilt's factory. Both fields written during attach are set once and never cleared.
 */
package com.renlelio.android.my_john_lewis.presentation.join_my_jl;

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

/**
 * Base for TeldaRiaBottomSheetDialogFragment only; onAttach casts this to it, so other subclasses
 * throw ClassCastException.
 */
public abstract class TeldaRiaHiltBottomSheet extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Null before initializeComponentContext first runs; afterwards it is kept for the dialog
     * fragment's lifetime, across detach.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked check in generatedComponent() never returns a manager still under construction
     * elsewhere.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read from the base context when the wrapper is created; when true, getContext returns the
     * stored wrapper even after the base context is null.
     */
    public boolean disableContextFallback;
    /**
     * Set before inject is called, so injection runs once per instance even if attach repeats or
     * both onAttach overloads run.
     */
    public boolean injected = false;

    public TeldaRiaHiltBottomSheet() {
    }

    public TeldaRiaHiltBottomSheet(int layoutId) {
        super(layoutId);
    }

    // Creates the component manager on first use (double-checked locking).
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach the base context is null; with the fallback not disabled this
        // returns null, otherwise it returns the wrapper built at first attach.
        if (super.getContext() == null && !this.disableContextFallback) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the framework default and is given it as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with this message when a stored wrapper belongs to a different activity, meaning
        // the instance was kept and attached again elsewhere.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((TeldaRiaInjector) generatedComponent()).inject((TeldaRiaBottomSheetDialogFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload performs the same one-time setup without the activity check, since it
        // receives no Activity to compare against.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((TeldaRiaInjector) generatedComponent()).inject((TeldaRiaBottomSheetDialogFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper around this fragment, so views inflated through it
        // get the fragment's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Runs once; after the first call componentContext is set and the block is skipped.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
