/*
 * Abstract Hilt base for the subscription fragment. It builds its FragmentComponentManager lazily,
 * injects the fragment once on the first attach, and sends getContext and layout inflation through
 * Hilt context wrappers. Both onAttach overloads run initContext and then inject through
 * ValriNoSubscriptionInjector. Because this is cast to ValriNoSubscriptionFragment, any other
 * subclass fails with ClassCastException there. View models come from Hilt's fragment factory,
 * which wraps the default one.
 */
package com.renlelio.android.family_life.presentation.family_life_subscription;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.fragment.BaseVmFragment;

public abstract class ValriNoSubscriptionFragmentBase<VM extends ViewModel> extends BaseVmFragment<VM> implements GeneratedComponentManager {
    /**
     * Built once by initContext from the host context; every later getContext returns this same
     * object.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set to FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context;
     * getContext reads it when the host context is null.
     */
    public boolean contextInitialized;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before the first inject, so a later onAttach through either overload skips injection.
     */
    public boolean injected = false;

    public ValriNoSubscriptionFragmentBase() {
    }

    public ValriNoSubscriptionFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first check avoids the lock once a manager exists, and the
        // second stops two threads from each creating one.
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
        // Without a host context the wrapper is only handed out when the flag is set
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        // Reached when the host context exists or the flag is set; the wrapper is built on first
        // use and then reused.
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so that view models requested by this fragment can receive
        // injected dependencies.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
        return factory;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so super.getContext() is non-null when the wrapper is built.
        initContext();
        if (!injected) {
            injected = true;
            ((ValriNoSubscriptionInjector) generatedComponent()).inject((ValriNoSubscriptionFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Refuses a second attach to a different activity; a first attach passes because the
        // wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((ValriNoSubscriptionInjector) generatedComponent()).inject((ValriNoSubscriptionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapped with its component instead of the
        // plain host context.
        ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(contextWrapper);
    }

    public final void initContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both, even
        // under a new host.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
