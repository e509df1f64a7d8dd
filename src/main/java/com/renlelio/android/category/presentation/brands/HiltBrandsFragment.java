/*
 * Wires dependency injection into the lifecycle of BrandsFragment. On attach, it wraps the host
 * context in a ContextWrapper and lazily builds one FragmentComponentManager. It then injects the
 * fragment through BrandsFragmentInjector once, guarded by the injected flag. Afterwards
 * getContext and onGetLayoutInflater hand out contexts wrapped with this fragment, and
 * getDefaultViewModelProviderFactory routes ViewModel creation through DefaultViewModelFactories.
 * The wrapper is created once and kept, so any later attach must be to the same activity.
 */
package com.renlelio.android.category.presentation.brands;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import ui.fragment.BaseVmFragment;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBrandsFragment<VM extends ViewModel> extends BaseVmFragment<VM>
        implements GeneratedComponentManager {
    /**
     * Set once by initializeComponentContext and not cleared here; getContext returns this wrapper
     * instead of the raw base context.
     */
    public ContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix when the wrapper is first built; when true, getContext keeps
     * returning the wrapper even after the base context turns null.
     */
    public boolean disableGetContextFallback;

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injection call, so each instance is injected at most once across both
     * onAttach overloads and repeated attaches.
     */
    public boolean injected = false;

    public HiltBrandsFragment() {
        super();
    }

    public HiltBrandsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: concurrent first callers all end up sharing the single manager
        // created inside the lock.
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
        // Before the first attach the base context is null and the flag is still false, so null is
        // returned; after detach, the flag read at wrapper creation decides.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed through to DefaultViewModelFactories.getFragmentFactory, and its result is used in place of the
        // base factory for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewContext = componentContext;
        // The condition holds on the first attach, or when FragmentComponentManager.findActivity of the existing context is
        // this same activity.
        Preconditions.checkState(
                viewContext == null
                        || FragmentComponentManager.findActivity(viewContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BrandsFragmentInjector) generatedComponent()).injectBrandsFragment((BrandsFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BrandsFragmentInjector) generatedComponent()).injectBrandsFragment((BrandsFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflaterBeforeHilt = super.onGetLayoutInflater(savedInstanceState);
        // Clones the base inflater onto a context wrapped with this fragment, so inflated views
        // resolve against the fragment's component.
        return inflaterBeforeHilt.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterBeforeHilt, this));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built from super.getContext rather than getContext, which would call back into this
            // method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
