/*
 * Hilt base for the basket view-model fragment. It builds its component manager on first use,
 * wraps the host context so lookups and inflation reach the fragment component, and supplies
 * Hilt's view-model factory built over the default one. Either onAttach overload sets up the
 * wrapper and then injects this instance once, casting the component to BasketFragmentInjector and
 * this to BasketFragment, so the concrete subclass must be BasketFragment.
 */
package com.renlelio.android.basket.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import ui.fragment.BaseVmFragment;

public abstract class BasketBaseFragment<VM extends ViewModel> extends BaseVmFragment<VM>
        implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    /**
     * True when FragmentGetContextFix is disabled for the host; getContext then returns the cached
     * wrapper even while super.getContext() is null.
     */
    public boolean contextCreated;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a second check under the lock ensure that one manager is created
        // even when threads race on the first call.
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
        // Before attach the host context is null and contextCreated is false, so callers get null
        // rather than a wrapper around nothing.
        if (super.getContext() == null && !contextCreated) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Injection runs at most once per instance, even though both onAttach overloads reach this
        // point; the flag is set first, so an inject call that throws is not repeated.
        if (!injected) {
            injected = true;
            ((BasketFragmentInjector) generatedComponent()).inject((BasketFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper bound to this fragment, so views inflated through it
        // resolve against the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // The wrapper is built once from super.getContext(), which is why both onAttach overloads
        // call this only after super.onAttach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public BasketBaseFragment() { }

    public BasketBaseFragment(int layoutId) {
        super(layoutId);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A wrapped context from an earlier attach must belong to the same activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((BasketFragmentInjector) generatedComponent()).inject((BasketFragment) this);
        }
    }
}
