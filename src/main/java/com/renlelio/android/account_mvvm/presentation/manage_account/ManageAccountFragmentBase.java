/*
 * Adds Hilt injection and context wrapping to a BaseVmFragment. A component manager is created
 * lazily under a lock, and its component injects the fragment once, on whichever onAttach overload
 * runs first. Both attach paths build the wrapped context before injecting. getContext and the
 * layout inflater hand out wrapped contexts rather than the raw host context. The default
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import ui.fragment.BaseVmFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Subclasses must be ManageAccountFragment, and generatedComponent() must yield a ManageAccountFragmentInjector.
 * Otherwise the casts in both onAttach overloads throw ClassCastException.
 */
public abstract class ManageAccountFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {

    /**
     * Component manager, created lazily in {@link #generatedComponent()}.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock used to guard the componentManager when initialization.
     */
    public final Object componentLock = new Object();
    /**
     * The flag is set before the injection call, so any later attach through either overload skips
     * injecting.
     */
    public boolean injected;
    /**
     * Cached wrapper around the host context. It is built once and never cleared in this class.
     */
    public ContextWrapper fragmentContext;
    /**
     * Holds the FragmentGetContextFix flag result, read when the wrapper is built. When it is
     * true, getContext keeps returning the cached wrapper even after the base context becomes
     * null.
     */
    public boolean isContextWrapped;

    {
        injected = false;
    }

    public ManageAccountFragmentBase() {
    }

    public ManageAccountFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /*
     * Hilt code
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (fragmentContext == null) {
            fragmentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // returns the wrapper, creating it on first use.
        if (super.getContext() == null && !isContextWrapped) {
            return null;
        }
        initializeComponentContext();
        return fragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is built around the base default factory, so ViewModels requested without
        // an explicit factory pass through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper exists before the component is requested, so injection runs with it in
        // place.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ManageAccountFragmentInjector) generatedComponent()).injectManageAccountFragment((ManageAccountFragment) this);
        }
    }

    /**
     * Fails if the fragment is attached again to a different activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is read before initializeComponentContext, so a wrapper left by an earlier attach
        // is checked against the new activity; for example, attaching to activity A and later to
        // activity B fails the check.
        ContextWrapper wrappedContext = fragmentContext;
        Preconditions.checkState(
                wrappedContext == null ||
                        FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ManageAccountFragmentInjector) generatedComponent()).injectManageAccountFragment((ManageAccountFragment) this);
        }
    }

    /**
     * Returns an inflater whose context is wrapped for this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone receive a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
