/*
 * Attaches dependency injection to the lifecycle of DepartmentsFragment. When the fragment first
 * attaches, it wraps the host context, lazily creates one FragmentComponentManager, and casts that
 * manager's component to DepartmentsFragmentInjector to inject the fragment once. Later getContext
 * calls and inflater requests return contexts wrapped with this fragment, and ViewModel creation
 * uses the factory from DefaultViewModelFactories. The single kept wrapper ties the fragment to
 * its first activity, which the attach check enforces.
 */
package com.renlelio.android.category.presentation.departments;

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
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDepartmentsFragment<VM extends ViewModel> extends BaseVmFragment<VM>
        implements GeneratedComponentManager {
    /**
     * Assigned once in initializeComponentContext; its non-null value also marks that the fragment
     * has attached at least once.
     */
    public ContextWrapper componentContext;

    /**
     * Taken from FragmentGetContextFix at wrapper creation; when true, getContext returns the
     * stale wrapper rather than null after detach.
     */
    public boolean disableGetContextFallback;

    /**
     * Volatile lazy field; generatedComponent checks it without locking and locks only on the
     * first creation.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guard shared by both onAttach overloads; it is set before injecting, so injection runs once
     * per instance.
     */
    public boolean injected = false;

    public HiltDepartmentsFragment() {
        super();
    }

    public HiltDepartmentsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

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
        // With no base context and the flag still false, as before any attach, callers get null
        // rather than the wrapper.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default ViewModel factory is replaced by the one DefaultViewModelFactories builds
        // around the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewContext = componentContext;
        // The condition holds on the first attach, or when FragmentComponentManager.findActivity of the existing context is
        // this same activity. A new activity with an old wrapper fails it.
        Preconditions.checkState(
                viewContext == null
                        || FragmentComponentManager.findActivity(viewContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component returned by generatedComponent must implement
            // DepartmentsFragmentInjector, or this cast throws ClassCastException.
            DepartmentsFragmentInjector departmentsFragmentInjector = (DepartmentsFragmentInjector) generatedComponent();
            departmentsFragmentInjector.injectDepartmentsFragment((DepartmentsFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Creates the wrapper first, so the context is already bound to this fragment when
        // injected members run.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            DepartmentsFragmentInjector departmentsFragmentInjector = (DepartmentsFragmentInjector) generatedComponent();
            departmentsFragmentInjector.injectDepartmentsFragment((DepartmentsFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflaterBeforeHilt = super.onGetLayoutInflater(savedInstanceState);
        // Re-targets the base inflater at a fragment-bound wrapper, so inflated views see the
        // fragment's component.
        return inflaterBeforeHilt.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterBeforeHilt, this));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext because the overridden getContext calls back into this
            // method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
