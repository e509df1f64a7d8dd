/*
 * Supplies the Hilt wiring for the zoom fragment. It wraps the host context so lookups go through
 * this fragment's component, hands ViewModel creation to Hilt's fragment factory, and injects the
 * concrete ZoomFragment through ZoomFragmentInjector. Both onAttach overloads build the context
 * wrapper first and then inject, and the injected flag lets only the first of them inject.
 */
package com.renlelio.android.zoom_screen.fragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renlelio.android.core.base.fragment.BaseFragment;

public abstract class HiltZoomFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Stays null until attach or the first getContext call; this class does not clear it
     * afterwards.
     */
    public ContextWrapper componentContext;

    /**
     * When true, a detached fragment's getContext still returns the old wrapper instead of null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so the unsynchronized first null check in generatedComponent() never sees a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock held only while the component manager is created.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set just before injecting, so repeated attach callbacks inject at most once.
     */
    public boolean injected = false;

    public HiltZoomFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // The component manager is created lazily, at most once.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check under the lock stops two racing threads from each creating
                // a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null here unless the flag is true; the flag can only be true
        // once a wrapper was built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps super's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the flag from the base context once; later calls skip the whole block.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so inflated views resolve
        // through its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // super first, because initializeComponentContext reads super.getContext().
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ZoomFragmentInjector) generatedComponent()).inject((ZoomFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, or when FragmentComponentManager.findActivity of the existing wrapper is this same activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ZoomFragmentInjector) generatedComponent()).inject((ZoomFragment) this);
        }
    }
}
