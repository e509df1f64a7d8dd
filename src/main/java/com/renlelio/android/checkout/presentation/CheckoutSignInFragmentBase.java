/*
 * Supplies the Hilt injection plumbing for a checkout sign-in fragment built on BaseVmFragment. On
 * attach it wraps the host context in a Hilt context wrapper. It then gets the generated component
 * from a lazily created FragmentComponentManager and injects the instance once through
 * CheckoutSignInFragmentInjector. getContext and onGetLayoutInflater hand out wrapped contexts so
 * lookups and inflated views see the fragment's component. The view model factory is routed
 * through Hilt's fragment defaults. The cast in the injection step requires the concrete instance
 * to be a CheckoutSignInFragment.
 */
package com.renlelio.android.checkout.presentation;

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

import ui.fragment.BaseVmFragment;

import dagger.hilt.internal.Preconditions;

public abstract class CheckoutSignInFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Guards injection so that, when both onAttach overloads run for one attach, members are
     * injected only once.
     */
    public boolean injected;
    /**
     * Set in initContextWrapper from FragmentGetContextFix; when true, getContext returns the
     * wrapper even while the base context is null.
     */
    public boolean hasHiltContext;

    /**
     * Hilt infrastructure code.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor for the double-checked creation in generatedComponent; it is final so every thread
     * locks the same object.
     */
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    public CheckoutSignInFragmentBase() {
        injected = false;
    }

    /**
     * Required implementation of {@code generatedComponent()}.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // re-check inside the lock stops two racing threads from each creating one.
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
        // With no host context and the fix flag off, this returns null instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Required implementation of {@code getDefaultViewModelProviderFactory()}.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Required implementation to set the Context wrapping.
     */
    @Override
    public final void onAttach(Context context) {
        // The base attach must run first so that super.getContext() is set when initContextWrapper
        // reads it.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CheckoutSignInFragmentInjector) generatedComponent()).injectCheckoutSignInFragment((CheckoutSignInFragment) this);
        }
    }

    /**
     * Required implementation to provide the wrapped context for the layout inflater:
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a Hilt wrapper so views inflated for this fragment resolve
        // against its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is built once; later calls keep the first one, which the state check in
        // onAttach(Activity) compares against.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public CheckoutSignInFragmentBase(int i) {
        super(i);
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If the fragment is reattached to a different activity, the old wrapper would still point
        // at the first one, so this fails at once.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CheckoutSignInFragmentInjector) generatedComponent()).injectCheckoutSignInFragment((CheckoutSignInFragment) this);
        }
    }
}
