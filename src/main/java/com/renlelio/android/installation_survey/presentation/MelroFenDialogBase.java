/*
 * Connects a dialog fragment to Hilt dependency injection. The host context is wrapped once by
 * initComponentContext. getContext hands out that wrapper, and the layout inflater is cloned with
 * it. Each onAttach overload builds the wrapper, then injects the subclass through
 * DialogFragmentInjector, guarded by the injected flag. generatedComponent creates the shared
 * component manager lazily under componentLock.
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
import com.renlelio.android.core.base.dialogs.BaseDialogFragment;

/**
 * Only MelroFenDialogFragment can extend this, because both onAttach overloads cast this
 * to it.
 */
public abstract class MelroFenDialogBase extends BaseDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile, so a non-null read also sees a completely constructed manager. The inner null
     * check keeps two racing threads from creating two managers.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before the inject call, so injection runs once even when both onAttach overloads fire
     * for the same attach.
     */
    public boolean injected;
    /**
     * Written only in initComponentContext, so a true value implies componentContext has been set.
     */
    public boolean isActivityContext;

    public MelroFenDialogBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public MelroFenDialogBase(int i) {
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
        // Returns null when the base context is null and isActivityContext is false. When the flag
        // is true, the cached wrapper is returned instead.
        if (super.getContext() == null && !this.isActivityContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the base class's default factory, which serves
        // as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Runs before initComponentContext so that super.getContext already returns the host
        // context when the wrapper is built.
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DialogFragmentInjector) generatedComponent()).injectDialog((MelroFenDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a context wrapped for this fragment, so views inflated
        // through it can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Wraps the host context once so that injection uses the fragment's component.
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Reads the unwrapped base context. Because the block is skipped once componentContext
            // is non-null, the first wrapper and flag survive later attaches.
            this.isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Any wrapper from a previous attach must lead to the activity now attaching. If it does
        // not, the state check fails with the message before re-wrapping or injecting.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DialogFragmentInjector) generatedComponent()).injectDialog((MelroFenDialogFragment) this);
        }
    }
}
