/*
 * Connects a bottom sheet dialog fragment to Hilt dependency injection. initComponentContext wraps
 * the host context once. That wrapper is what getContext returns and what the layout inflater is
 * cloned with. Either onAttach overload builds the wrapper first. Then, guarded by the injected
 * flag, it asks the lazily created component to inject the subclass through
 * BottomSheetFragmentInjector. generatedComponent creates the component manager under
 * componentLock.
 */
package com.renlelio.android.installation_survey.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.dialogs.BaseBottomSheetDialogFragment;

/**
 * Only MelroFenBottomSheetDialogFragment can extend this, because both onAttach
 * overloads cast this to it.
 */
public abstract class MelroFenBottomSheetBase extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile, so a thread that reads it as non-null also sees a fully built manager. The second
     * null check inside the lock stops two threads from each creating one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before the inject call. When both onAttach overloads run for one attach, injection then
     * happens only once.
     */
    public boolean injected;
    /**
     * Assigned only inside initComponentContext, so whenever it is true, componentContext is
     * already non-null.
     */
    public boolean isActivityContext;

    public MelroFenBottomSheetBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public MelroFenBottomSheetBase(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
    }

    // Lazily creates the component manager with double-checked locking.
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

    @Override
    public final Context getContext() {
        // With no base context this returns null. If isActivityContext is true, the cached wrapper
        // is returned even while the base class has no context.
        if (super.getContext() == null && !this.isActivityContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base class's default factory in Hilt's fragment factory, which keeps it as the
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first, so that super.getContext, read inside
        // initComponentContext, returns the host context.
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetFragmentInjector) generatedComponent()).injectBottomSheet((MelroFenBottomSheetDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapped for this fragment, so views inflated through
        // it can reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Wraps the host context once so that injection uses the fragment's component.
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Both calls read the unwrapped base context. Once componentContext is set this block
            // never runs again, so a later attach keeps the first wrapper and flag.
            this.isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must resolve to this same activity. Otherwise the
        // state check fails with the given message before anything is re-wrapped or injected.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BottomSheetFragmentInjector) generatedComponent()).injectBottomSheet((MelroFenBottomSheetDialogFragment) this);
        }
    }
}
