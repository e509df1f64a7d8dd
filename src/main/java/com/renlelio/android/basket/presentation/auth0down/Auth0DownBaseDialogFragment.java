/*
 * Adds Hilt wiring to a dialog fragment: a component manager created on first use, a context
 * wrapper bound to it, and Hilt's view-model factory over the default one. Each onAttach overload
 * first calls super, then builds the wrapper from the host context, then injects this instance a
 * single time. The component is cast to Auth0DownDialogFragmentInjector and this to
 * Auth0DownDialogFragment, so only that subclass can be injected. getContext and
 * onGetLayoutInflater return wrapped contexts, so code and views in the dialog resolve against the
 * fragment component.
 */
package com.renlelio.android.basket.presentation.auth0down;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.dialogs.BaseDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Auth0DownBaseDialogFragment extends BaseDialogFragment
        implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    /**
     * Copied from FragmentGetContextFix when the wrapper is first built; when true, getContext
     * goes on returning the wrapper after super.getContext() turns null.
     */
    public boolean contextCreated;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazy creation with double-checked locking on a volatile field: the unlocked read is
        // cheap, and the locked re-check keeps a racing thread from making a second manager.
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
        // Returns null only while there is neither a host context nor a permitted cached wrapper;
        // in every other case it returns the wrapper.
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
        // Guards against injecting twice when both attach callbacks fire. The flag flips before
        // inject, so an injection that throws is not attempted again.
        if (!injected) {
            injected = true;
            ((Auth0DownDialogFragmentInjector) generatedComponent()).inject((Auth0DownDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper built around the inflater's context, so inflated views can
        // reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // Builds the wrapper on the first call only; later host contexts are checked against it in
        // onAttach(Activity), not used to replace it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Auth0DownBaseDialogFragment() { }

    public Auth0DownBaseDialogFragment(int layoutId) {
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
            ((Auth0DownDialogFragmentInjector) generatedComponent()).inject((Auth0DownDialogFragment) this);
        }
    }
}
