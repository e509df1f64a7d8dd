/*
 * Adds Hilt wiring to a view-model fragment: a component manager built on first use, a context
 * wrapper bound to that manager, and Hilt's view-model factory. Either onAttach overload builds
 * the wrapper from the host context, then injects this instance once through the component cast to
 * ImageDisplayFragmentInjector. getContext and onGetLayoutInflater hand out the wrapper instead of
 * the raw host context, so lookups and inflated views reach the fragment component. The concrete
 * subclass must be ImageDisplayFragment, because both inject calls cast this to that type.
 */
package com.renlelio.android.ar.image_display;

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

public abstract class ImageDisplayBaseFragment<VM extends ViewModel> extends BaseVmFragment<VM>
        implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the cached wrapper even after super.getContext() has become null.
     */
    public boolean contextCreated;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // null check inside the lock stops two threads from each building a manager.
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
        // A null host context with contextCreated false means the fragment is not attached, so no
        // wrapper is built and null is returned.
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
        // Both onAttach overloads can run for one attach, so this flag limits injection to one
        // call; it is set before inject, so a failed injection is not retried on a later attach.
        if (!injected) {
            injected = true;
            ((ImageDisplayFragmentInjector) generatedComponent()).inject((ImageDisplayFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper built from the inflater, so views inflated for
        // this fragment resolve against the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper, so it stays bound to the first host context. It
        // must run after super.onAttach, because it reads super.getContext().
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ImageDisplayBaseFragment() { }

    public ImageDisplayBaseFragment(int layoutId) {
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
            ((ImageDisplayFragmentInjector) generatedComponent()).inject((ImageDisplayFragment) this);
        }
    }
}
